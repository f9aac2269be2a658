package channel;

import p8.k2_2;

import u8.x_2;

public final class r_2<E> implements k2_2 {
	public final p8.j_2<j_2<? extends E>> d;
	
	public r_2(p8.j_2<? super j_2<? extends E>> channel)
	{
		super();
		this.d = (p8.j_2<j_2<? extends E>>)channel;
	}
	
	/**
	 * Forwards every call to the wrapped channel d with the same arguments.
	 */
	@Override
	public final void d(x_2<?> x, int i)
	{
		d.d(x, i);
	}
}
