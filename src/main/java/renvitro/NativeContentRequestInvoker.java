package renvitro;

public final class NativeContentRequestInvoker extends h8.j_2 implements g8.l_2 {
	
	@Override
	public final Object invoke(Object value) {
		z7.d_2 continuation = (z7.d_2)value;
		// The only argument is cast to a continuation and passed to g on super.e.
		return ((y8.a_2)super.e).g(continuation);
	}
	
	public NativeContentRequestInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
