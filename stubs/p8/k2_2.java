package p8;

/** Stands in for kotlinx's Waiter under R8's name. */
public interface k2_2 {
	void d(u8.x_2<?> segment, int index);
}
