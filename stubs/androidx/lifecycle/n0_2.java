package androidx.lifecycle;

/** Stands in for an androidx lifecycle value type under R8's name (the type only). */
public class n0_2<T> {
}
