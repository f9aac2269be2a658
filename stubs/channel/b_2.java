package channel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Stands in for kotlinx's channel under R8's name: a plain unbounded channel. */
public class b_2<E> implements t_2<E> {
	public final List<E> elements = new ArrayList<>();
	public Throwable closeCause;
	private final List<_b> closeHandlers = new ArrayList<>();
	private boolean closed;

	@Override
	public boolean a(Throwable cause) {
		if (closed) {
			return false;
		}
		closed = true;
		closeCause = cause;
		for (_b handler : closeHandlers) {
			handler.invoke(cause);
		}
		return true;
	}

	@Override
	public void h(_b handler) {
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
