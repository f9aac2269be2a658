package renvitro;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.sync.Semaphore;

public final class NativeContentRequestInvoker extends FunctionReferenceImpl implements Function1 {
	
	@Override
	public final Object invoke(Object value) {
		Continuation continuation = (Continuation)value;
		// The only argument is cast to a continuation and passed to acquire on the bound receiver.
		return ((Semaphore)this.receiver).acquire(continuation);
	}
	
	public NativeContentRequestInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
