package plugin;

import kotlin.jvm.internal.Intrinsics;
import lb.u_2;

import p8.e0_2;
import p8.e1_2;

import s8.a1_2;
import s8.u0_2;

public final class PluginViewModel{
	public final u0_2 events;
	public e0_2 scope;
	
	public PluginViewModel(e1_2 coroutineScope) {
		Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
		this.scope = coroutineScope;

		// The events flow is created once for each view model, in the constructor.
		this.events = u_2.d(a1_2.b(0,0,7));

	}
}
