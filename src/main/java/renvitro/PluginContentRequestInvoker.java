package renvitro;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PluginContentRequestInvoker extends FunctionReferenceImpl implements Function1 {
	
	@Override
	public final Object invoke(Object value) {
		Continuation continuation = (Continuation)value;
		// Works like NativeContentRequestInvoker: the argument is passed as a continuation to g.
		return ((y8.a_2)this.receiver).g(continuation);
	}
	
	public PluginContentRequestInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
