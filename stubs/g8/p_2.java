package g8;

/** Stands in for Kotlin's Function2 under R8's name (invoke is g). */
public interface p_2<A, B, R> {
	R g(A first, B second);
}
