package plugin;

import android.app.Service;

/**
 * Encapsulates information about a plugin and its inputs.
 */
public final class ServicePluginRequest extends PluginRequest{
	
	public Service service;
	
	/**
	 * The constructor sets neither service nor connection, so both start null.
	 */
	public PluginServiceConnection connection;
	
	public ServicePluginRequest(Class pluginClass, String pluginId, String url)
	{
		super(pluginClass, pluginId, url);
	}
}
