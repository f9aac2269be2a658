package p8;

import kotlinx.coroutines.CoroutineScope;

/** Stands in for kotlinx's CoroutineScope under R8's name. */
public interface e0_2 extends CoroutineScope {
}
