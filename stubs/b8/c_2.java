package b8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stands in for Kotlin's ContinuationImpl under R8's name. */
public abstract class c_2 extends ContinuationImpl implements z7.d_2<Object> {
	public c_2(z7.d_2 completion) {
		super(completion);
	}
}
