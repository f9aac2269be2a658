/*
 * Contract for something that can be started with no arguments and no result.
 */
package plugin;

public interface PluginStarter {
	void start();
}
