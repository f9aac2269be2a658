package channel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adds no members of its own; it only joins CoroutineScope and SendChannel<E> into one type.
 */
public interface ProducerScope<E> extends CoroutineScope, SendChannel<E> {
}
