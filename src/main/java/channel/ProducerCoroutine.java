/*
 * Runs a producer over a channel and ties how the coroutine ends to how the channel closes. Normal
 * completion closes it with no cause, and cancellation closes it with the cause; isActive only
 * defers to the base class.
 */
package channel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ProducerCoroutine<E> extends ChannelCoroutine implements ProducerScope<E> {
	@Override
	public boolean isActive()
	{
		return super.isActive();
	}
	
	@Override
	public void onCancelled(Throwable cause, boolean handled)
	{
		// Only when neither channel.close(cause) nor handled holds is the cause passed to
		// handleCoroutineException with context.
		if (channel.close(cause) || handled) {
			return;
		}
		else {
			CoroutineExceptionHandlerKt.handleCoroutineException(context, cause);
		}
	}
	
	@Override
	public void onCompleted(Object value)
	{
		channel.close(null);
	}
	
	public ProducerCoroutine(CoroutineContext parentContext, BufferedChannel channel)
	{
		super(parentContext, channel);
	}
}
