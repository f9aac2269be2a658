package u8;

/** Stands in for kotlinx's Segment under R8's name (the type only). */
public class x_2<S> {
}
