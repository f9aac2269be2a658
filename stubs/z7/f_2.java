package z7;

/** Stands in for Kotlin's CoroutineContext under R8's name (the type only). */
public interface f_2 {
}
