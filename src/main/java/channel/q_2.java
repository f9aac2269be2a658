package channel;

import p8.e0_2;

/**
 * Adds no members of its own; it only joins e0_2 and t_2<E> into one type.
 */
public interface q_2<E> extends e0_2, t_2<E> {
}
