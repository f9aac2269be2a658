/*
 * Receives the bind result for a ServicePluginRequest. When the binder is a
 * KurogoServicePluginBinder, its service is stored on that request; otherwise only a debug line is
 * logged.
 */
package plugin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import log.Logger;

public final class PluginServiceConnection implements ServiceConnection {
	public final ServicePluginRequest owner;
	
	public PluginServiceConnection(ServicePluginRequest owner) {
		this.owner = owner;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		if (binder instanceof KurogoServicePluginBinder) {
			this.owner.service = ((KurogoServicePluginBinder)binder).service;
		} else {
			Logger.d("Service instance did not return a KurogoServicePluginBinder");
		}
		
	}
	
	/**
	 * Disconnection leaves owner.service holding whatever it last held.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
