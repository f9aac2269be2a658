package plugin;

import callbacks.NativeResultCallback;
import callbacks.PluginResultCallback;

import content.NativeContentRequest;

import kotlinx.coroutines.flow.FlowKt;

import p8.e0_2;
import p8.e1_2;

public final class PluginResultHandler {
	public final g8.l_2<NativeContentRequest, w7.j_2> onNativeResult;
	public g8.l_2<RenviTroResult, w7.j_2> onPluginResult;
	public final e0_2 scope;
	
	public PluginResultHandler(e1_2 coroutineScope, NativeResultCallback onNativeResult, PluginResultCallback onPluginResult) {
		// The coroutine scope is checked for null before it is stored as this handler's scope.
		h8.k_2.e(coroutineScope, "coroutineScope");
		this.scope = coroutineScope;
		this.onNativeResult = onNativeResult;
		this.onPluginResult = onPluginResult;
		// The collector never suspends, so it runs for each result without a continuation of its own.
		PluginResultHandlerInitCollector collector = new PluginResultHandlerInitCollector(this, null);
		FlowKt.launchIn(FlowKt.onEach(PluginResult.results, (result, continuation) -> collector.g(result, null)), coroutineScope);
	}
	
}
