/*
 * Holds the state of startActivityPlugin from PluginRenviTroContentRequestHandler while it is
 * suspended. The request and plugin fields keep its locals, handler keeps its receiver, and result
 * keeps the value delivered on resume.
 */
package renvitro;

import content.ContentRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import plugin.BundledPluginRequest;

@DebugMetadata(
c = "modolabs.kurogo.content.requesthandler.renvitro.PluginRenviTroContentRequestHandler",
f = "PluginRenviTroContentRequestHandler.kt",
l = {52},
m = "startActivityPlugin"
)
public final class StartActivityPluginContinuation extends ContinuationImpl {
	public Object result;
	public int state;
	public ContentRequest request;
	public BundledPluginRequest plugin;
	
	public final PluginRenviTroContentRequestHandler handler;
	
	@Override
	public final Object invokeSuspend(Object outcome) {
		this.result = outcome;
		// The sign bit marks state as a resumed call, while the lower bits keep the resume point.
		this.state |= Integer.MIN_VALUE;
		// Re-enters with this continuation and null arguments; the saved request and plugin stay
		// in the fields.
		return PluginRenviTroContentRequestHandler.startActivityPlugin(this.handler, null, null, this);
	}
	
	public StartActivityPluginContinuation(PluginRenviTroContentRequestHandler handler, Continuation<? super StartActivityPluginContinuation> continuation) {
		super((Continuation)continuation);
		this.handler = handler;
	}
}
