package b8;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stands in for Kotlin's SuspendLambda under R8's name. */
public abstract class h_2 extends SuspendLambda implements z7.d_2<Object> {
	public h_2(int arity, z7.d_2 completion) {
		super(arity, completion);
	}

	public abstract z7.d_2<w7.j_2> create(Object value, z7.d_2<?> completion);
}
