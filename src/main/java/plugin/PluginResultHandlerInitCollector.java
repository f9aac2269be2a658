package plugin;

import g8.p_2;

@b8.e_2(
c = "modolabs.kurogo.plugin.PluginResultHandler$init$1",
f = "PluginResultHandler.kt",
l = {},
m = "invokeSuspend"
)
public final class PluginResultHandlerInitCollector extends b8.h_2 implements p_2 {
	public Object value;
	
	public final PluginResultHandler handler;
	
	@Override
	public final z7.d_2<w7.j_2> create(Object value, z7.d_2<?> continuation) {
		PluginResultHandlerInitCollector collector = new PluginResultHandlerInitCollector(this.handler, (z7.d_2)continuation);
		collector.value = value;
		return (z7.d_2<w7.j_2>)(z7.d_2)collector;
	}
	
	@Override
	public final Object g(Object value, Object continuation) {
		// A fresh collector is built for each value, so every emitted result runs with its own
		// state.
		return ((PluginResultHandlerInitCollector)(Object)this.create(value, (z7.d_2)continuation)).invokeSuspend(w7.j_2.a);
	}
	
	@Override
	public final Object invokeSuspend(Object outcome) {
		w7.g_2.b(outcome);
		PluginResult result = (PluginResult)this.value;
		if (result instanceof RenviTroResult) {
			this.handler.onPluginResult.invoke((RenviTroResult)result);
		}
		// A NativeContentResult hands its request to onNativeResult, and results of other types fall
		// through.
		if (result instanceof NativeContentResult) {
			this.handler.onNativeResult.invoke(((NativeContentResult)result).nativeContentRequest);
		}
		return w7.j_2.a;
	}
	
	public PluginResultHandlerInitCollector(PluginResultHandler handler, z7.d_2<? super PluginResultHandlerInitCollector> continuation) {
		super(2, (z7.d_2)continuation);
		this.handler = handler;
	}
}
