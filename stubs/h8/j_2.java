package h8;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Stands in for a bound Kotlin function reference under R8's name; e is its receiver. */
public class j_2 extends FunctionReferenceImpl {
	public final Object e;

	public j_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
		this.e = receiver;
	}
}
