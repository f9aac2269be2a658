package g8;

/** Stands in for Kotlin's Function4 under R8's name (invoke is o). */
public interface r_2<A, B, C, D, R> {
	R o(A first, B second, C third, D fourth);
}
