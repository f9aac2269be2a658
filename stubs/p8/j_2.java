package p8;

/** Stands in for kotlinx's CancellableContinuationImpl under R8's name: keeps the segment it waits in. */
public class j_2<T> implements k2_2 {
	public u8.x_2<?> segment;
	public int index;

	@Override
	public void d(u8.x_2<?> segment, int index) {
		this.segment = segment;
		this.index = index;
	}
}
