package t8;

/** Stands in for a kotlinx flow type under R8's name (the type only). */
public interface n_2 {
}
