/*
 * Exposes a read-only events flow and keeps the scope it was built with.
 */
package plugin;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PluginViewModel{
	public final SharedFlow events;
	public CoroutineScope scope;
	
	public PluginViewModel(CoroutineScope coroutineScope) {
		Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
		this.scope = coroutineScope;

		// Zero replay and a zero buffer with SUSPEND mean an emitter waits until every subscriber
		// has received the value, and a late subscriber sees no past events.
		this.events = FlowKt.asSharedFlow(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));

	}
}
