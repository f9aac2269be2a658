package renvitro;

import content.ContentRequest;

import plugin.BundledPluginRequest;

@b8.e_2(
c = "modolabs.kurogo.content.requesthandler.renvitro.PluginRenviTroContentRequestHandler",
f = "PluginRenviTroContentRequestHandler.kt",
l = {52},
m = "startActivityPlugin"
)
public final class StartActivityPluginContinuation extends b8.c_2 {
	public Object result;
	public int state;
	public ContentRequest request;
	public BundledPluginRequest plugin;
	
	public final PluginRenviTroContentRequestHandler handler;
	
	@Override
	public final Object invokeSuspend(Object outcome) {
		this.result = outcome;
		// The sign bit flags a resumed call, so startActivityPlugin takes its request and plugin
		// from this object and ignores the null arguments.
		this.state |= Integer.MIN_VALUE;
		return PluginRenviTroContentRequestHandler.startActivityPlugin(this.handler, (BundledPluginRequest)null, (ContentRequest)null, this);
	}
	
	public StartActivityPluginContinuation(PluginRenviTroContentRequestHandler handler, z7.d_2<? super StartActivityPluginContinuation> continuation) {
		super((z7.d_2)continuation);
		this.handler = handler;
	}
}
