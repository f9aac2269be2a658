/*
 * Connects the shared PluginResult.results flow to two callbacks for as long as the given scope
 * lives. The constructor stores both callbacks before it launches the collector in that scope, so
 * the first result already finds them set.
 */
package plugin;

import callbacks.NativeResultCallback;
import callbacks.PluginResultCallback;

import content.NativeContentRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

public final class PluginResultHandler {
	public final Function1<NativeContentRequest, Unit> onNativeResult;
	/**
	 * This field is not final and is read again for every result, so assigning a new callback
	 * changes where later results go.
	 */
	public Function1<RenviTroResult, Unit> onPluginResult;
	public final CoroutineScope scope;
	
	public PluginResultHandler(CoroutineScope coroutineScope, NativeResultCallback onNativeResult, PluginResultCallback onPluginResult) {
		Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
		this.scope = coroutineScope;
		this.onNativeResult = onNativeResult;
		this.onPluginResult = onPluginResult;
		// The collector never suspends, so it runs for each result without a continuation of its own.
		PluginResultHandlerInitCollector collector = new PluginResultHandlerInitCollector(this, null);
		FlowKt.launchIn(FlowKt.onEach(PluginResult.results, (result, continuation) -> collector.invoke(result, null)), coroutineScope);
	}
	
}
