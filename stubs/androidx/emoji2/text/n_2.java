package androidx.emoji2.text;

/** Stands in for an R8 string-concatenation helper. */
public final class n_2 {
	public static String f(String text, boolean value) {
		return text + value;
	}
}
