package channel;

/** Stands in for kotlinx's ChannelIterator under R8's name (the type only). */
public interface h_2<E> {
}
