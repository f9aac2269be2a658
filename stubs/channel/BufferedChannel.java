/*
 * Keeps sent elements in a list; send on a closed channel drops the element silently, where
 * kotlinx throws ClosedSendChannelException.
 */
package channel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Stands in for kotlinx's BufferedChannel: a plain unbounded channel. */
public class BufferedChannel<E> implements SendChannel<E> {
	public final List<E> elements = new ArrayList<>();
	public Throwable closeCause;
	private final List<Function1<? super Throwable, Unit>> closeHandlers = new ArrayList<>();
	private boolean closed;

	@Override
	public boolean close(Throwable cause) {
		if (closed) {
			return false;
		}
		closed = true;
		closeCause = cause;
		for (Function1<? super Throwable, Unit> handler : closeHandlers) {
			handler.invoke(cause);
		}
		return true;
	}

	@Override
	public void invokeOnClose(Function1<? super Throwable, Unit> handler) {
		closeHandlers.add(handler);
	}

	@Override
	public Object send(E element, Continuation<? super Unit> continuation) {
		trySend(element);
		return Unit.INSTANCE;
	}

	@Override
	public Object trySend(E element) {
		return !closed && elements.add(element);
	}

	@Override
	public boolean isClosedForSend() {
		return closed;
	}
}
