package channel;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.internal.Segment;

public final class r_2<E> implements Waiter {
	public final CancellableContinuationImpl<ChannelResult<? extends E>> d;
	
	public r_2(CancellableContinuationImpl<? super ChannelResult<? extends E>> channel)
	{
		super();
		this.d = (CancellableContinuationImpl<ChannelResult<? extends E>>)channel;
	}
	
	/**
	 * Forwards every call to the wrapped channel d with the same arguments.
	 */
	@Override
	public final void invokeOnCancellation(Segment<?> x, int i)
	{
		d.invokeOnCancellation(x, i);
	}
}
