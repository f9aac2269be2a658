package x8;

/** Stands in for kotlinx's select clause type under R8's name (the type only). */
public interface d_2<T> {
}
