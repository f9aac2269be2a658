package plugin;

import android.os.Bundle;

/**
 * Encapsulates information about a plugin and its inputs.
 */
public final class BundledPluginRequest extends PluginRequest {
	/**
	 * The constructor does not set this, so it stays null until it is assigned.
	 */
	public Bundle arguments;
	
	public BundledPluginRequest(Class pluginClass, String pluginId, String url)
	{
		super(pluginClass, pluginId, url);
	}
}
