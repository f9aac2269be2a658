package plugin;

import android.app.Service;
import android.os.Binder;

/**
 *
 * Binder returned by services that act as plugins. Callers of service plugins
 * obtain it in their [android.content.ServiceConnection].
 */
public final class KurogoServicePluginBinder extends Binder {
	public final Service service;

	public KurogoServicePluginBinder(Service service) {
		this.service = service;
	}
	
	public KurogoServicePluginBinder() {
		// The no-argument constructor always throws, so a service must be supplied.
		throw new RuntimeException(KurogoServicePluginBinder.class.getSimpleName().concat(" must be instantiated with a service"));
	}
}
