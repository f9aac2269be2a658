package channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface t_2<E> {
	boolean a(Throwable cause);
	
	public void h(Function1<? super Throwable, Unit> handler);
	
	/**
	 * Unlike n, k also receives a continuation along with the element.
	 */
	public Object k(E element, Continuation<? super Unit> continuation);
	
	public Object n(E element);
	
	public boolean o();
}
