package h8;

import kotlin.jvm.internal.Lambda;

/** Stands in for Kotlin's Lambda under R8's name. */
public abstract class l_2 extends Lambda {
	public l_2(int arity) {
		super(arity);
	}
}
