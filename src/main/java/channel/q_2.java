package channel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adds no members of its own; it only joins CoroutineScope and t_2<E> into one type.
 */
public interface q_2<E> extends CoroutineScope, t_2<E> {
}
