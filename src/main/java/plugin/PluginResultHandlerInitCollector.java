/*
 * Runs once for each result of the collector that PluginResultHandler launches on
 * PluginResult.results. Each invoke builds a fresh instance that holds the result in value and
 * runs invokeSuspend at once. That call sends a RenviTroResult to onPluginResult and a
 * NativeContentResult's request to onNativeResult, reading both callbacks from the shared handler
 * at that moment.
 */
package plugin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
c = "modolabs.kurogo.plugin.PluginResultHandler$init$1",
f = "PluginResultHandler.kt",
l = {},
m = "invokeSuspend"
)
public final class PluginResultHandlerInitCollector extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object value;
	
	public final PluginResultHandler handler;
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		PluginResultHandlerInitCollector collector = new PluginResultHandlerInitCollector(this.handler, (Continuation)continuation);
		collector.value = value;
		return (Continuation)collector;
	}
	
	@Override
	public final Object invoke(Object value, Object continuation) {
		return ((PluginResultHandlerInitCollector)(Object)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object outcome) {
		// Rethrows if the outcome passed in is a failure; invoke always passes Unit, so this step
		// does nothing on that path.
		ResultKt.throwOnFailure(outcome);
		PluginResult result = (PluginResult)this.value;
		if (result instanceof RenviTroResult) {
			this.handler.onPluginResult.invoke((RenviTroResult)result);
		}
		// A NativeContentResult hands its request to onNativeResult, and results of other types fall
		// through.
		if (result instanceof NativeContentResult) {
			this.handler.onNativeResult.invoke(((NativeContentResult)result).nativeContentRequest);
		}
		return Unit.INSTANCE;
	}
	
	public PluginResultHandlerInitCollector(PluginResultHandler handler, Continuation<? super PluginResultHandlerInitCollector> continuation) {
		// Arity 2 matches the two arguments, result and continuation, that invoke receives.
		super(2, (Continuation)continuation);
		this.handler = handler;
	}
}
