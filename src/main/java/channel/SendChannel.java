package channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel<E> {
	boolean close(Throwable cause);
	
	public void invokeOnClose(Function1<? super Throwable, Unit> handler);
	
	/**
	 * Unlike trySend, send also receives a continuation along with the element.
	 */
	public Object send(E element, Continuation<? super Unit> continuation);
	
	public Object trySend(E element);
	
	public boolean isClosedForSend();
}
