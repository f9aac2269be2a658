package h8;

import kotlin.jvm.internal.Intrinsics;

/** Stands in for Kotlin's Intrinsics under R8's name. */
public final class k_2 {
	public static boolean a(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}

	public static void d(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void e(Object value, String paramName) {
		Intrinsics.checkNotNullParameter(value, paramName);
	}
}
