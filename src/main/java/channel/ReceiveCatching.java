/*
 * Waiter for a receiveCatching call. It holds the caller's cancellable continuation, cast once in
 * the constructor to the exact ChannelResult type, and lets the channel register cancellation
 * against the segment slot where the waiter sits.
 */
package channel;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.internal.Segment;

public final class ReceiveCatching<E> implements Waiter {
	public final CancellableContinuationImpl<ChannelResult<? extends E>> cont;
	
	public ReceiveCatching(CancellableContinuationImpl<? super ChannelResult<? extends E>> cont)
	{
		super();
		this.cont = (CancellableContinuationImpl<ChannelResult<? extends E>>)cont;
	}
	
	/**
	 * Forwards every call to the wrapped continuation cont with the same arguments.
	 */
	@Override
	public final void invokeOnCancellation(Segment<?> segment, int index)
	{
		cont.invokeOnCancellation(segment, index);
	}
}
