package z7;

import kotlin.coroutines.Continuation;

/** Stands in for Kotlin's Continuation under R8's name. */
public interface d_2<T> extends Continuation<T> {
}
