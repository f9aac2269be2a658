/*
 * Turns acquire on a bound Semaphore into a one-argument function that takes the caller's
 * continuation and returns whatever acquire returns.
 */
package renvitro;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.sync.Semaphore;

public final class PluginContentRequestInvoker extends FunctionReferenceImpl implements Function1 {
	
	@Override
	public final Object invoke(Object value) {
		Continuation continuation = (Continuation)value;
		// Works like NativeContentRequestInvoker: the argument is passed as a continuation to acquire.
		return ((Semaphore)this.receiver).acquire(continuation);
	}
	
	/**
	 * The receiver passed here must be a Semaphore, or invoke fails with a ClassCastException.
	 */
	public PluginContentRequestInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
