package w7;

/** Stands in for Kotlin's Unit under R8's name. */
public final class j_2 {
	public static final j_2 a = new j_2();

	@Override
	public String toString() {
		return "kotlin.Unit";
	}
}
