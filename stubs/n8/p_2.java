package n8;

/** Stands in for Kotlin's StringsKt under R8's name. */
public final class p_2 {
	/** take: the first n characters. */
	public static String Z(int n, String text) {
		return text.substring(0, Math.min(n, text.length()));
	}
}
