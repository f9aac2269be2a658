package g8;

/** Stands in for Kotlin's Function0 under R8's name (invoke is n). */
public interface a_2<R> {
	R n();
}
