package w7;

import kotlin.ResultKt;

/** Stands in for Kotlin's ResultKt under R8's name. */
public final class g_2 {
	public static void b(Object result) {
		ResultKt.throwOnFailure(result);
	}
}
