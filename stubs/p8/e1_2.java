package p8;

/** Stands in for a kotlinx CoroutineScope type under R8's name (the type only). */
public interface e1_2 extends e0_2 {
}
