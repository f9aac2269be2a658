package channel;

/** Stands in for kotlinx's ChannelResult under R8's name (the type only). */
public interface j_2<E> {
}
