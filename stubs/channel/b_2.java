package channel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Stands in for kotlinx's channel under R8's name: a plain unbounded channel. */
public class b_2<E> implements t_2<E> {
	public final List<E> elements = new ArrayList<>();
	public Throwable closeCause;
	private final List<Function1<? super Throwable, Unit>> closeHandlers = new ArrayList<>();
	private boolean closed;

	@Override
	public boolean a(Throwable cause) {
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
	public void h(Function1<? super Throwable, Unit> handler) {
		closeHandlers.add(handler);
	}

	@Override
	public Object k(E element, Continuation<? super Unit> continuation) {
		n(element);
		return Unit.INSTANCE;
	}

	@Override
	public Object n(E element) {
		return !closed && elements.add(element);
	}

	@Override
	public boolean o() {
		return closed;
	}
}
