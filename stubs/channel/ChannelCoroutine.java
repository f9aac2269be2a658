/*
 * resumeWith clears isActive and passes a Result.Failure's exception to onCancelled, any other
 * result to onCompleted; every SendChannel call goes straight to the channel.
 */
package channel;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for kotlinx's ChannelCoroutine: a coroutine over its channel that completes through
 * resumeWith, calling onCancelled on failure and onCompleted on success.
 */
public abstract class ChannelCoroutine<E> implements CoroutineScope, Continuation<Object> {
	public final CoroutineContext context;
	public final BufferedChannel<E> channel;
	private boolean active = true;

	public ChannelCoroutine(CoroutineContext context, BufferedChannel<E> channel) {
		this.context = context;
		this.channel = channel;
	}

	public boolean isActive() {
		return active;
	}

	public void onCancelled(Throwable cause, boolean handled) {
	}

	public void onCompleted(Object value) {
	}

	@Override
	public void resumeWith(Object result) {
		active = false;
		if (result instanceof Result.Failure) {
			onCancelled(((Result.Failure)result).exception, false);
		} else {
			onCompleted(result);
		}
	}

	@Override
	public CoroutineContext getContext() {
		return context;
	}

	@Override
	public CoroutineContext getCoroutineContext() {
		return context;
	}

	/** The calls of SendChannel, handed to the channel. */
	public boolean close(Throwable cause) {
		return channel.close(cause);
	}

	public void invokeOnClose(Function1<? super Throwable, Unit> handler) {
		channel.invokeOnClose(handler);
	}

	public Object send(E element, Continuation<? super Unit> continuation) {
		return channel.send(element, continuation);
	}

	public Object trySend(E element) {
		return channel.trySend(element);
	}

	public boolean isClosedForSend() {
		return channel.isClosedForSend();
	}
}
