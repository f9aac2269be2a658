/*
 * Base for plugin requests: it holds the plugin id as lookupKey, the url and the plugin class, all
 * fixed at construction.
 */
package plugin;

import android.content.Context;

public abstract class PluginRequest{
	
	public final String lookupKey;
	
	public final String url;
	
	public final Class<? extends Context> pluginClass;
	
	public PluginRequest(Class pluginClass,String pluginId,String url) {
		lookupKey = pluginId;
		this.url = url;
		this.pluginClass = pluginClass;
	}
	
}
