package channel;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for kotlinx's ChannelCoroutine under R8's name: a coroutine over channel g that
 * completes through resumeWith, calling t0 on failure and u0 on success.
 */
public abstract class g_2<E> implements CoroutineScope, Continuation<Object> {
	public final CoroutineContext f;
	public final b_2<E> g;
	private boolean active = true;

	public g_2(CoroutineContext context, b_2<E> channel) {
		this.f = context;
		this.g = channel;
	}

	public boolean b() {
		return active;
	}

	public void t0(Throwable cause, boolean handled) {
	}

	public void u0(Object value) {
	}

	@Override
	public void resumeWith(Object result) {
		active = false;
		if (result instanceof Result.Failure) {
			t0(((Result.Failure)result).exception, false);
		} else {
			u0(result);
		}
	}

	@Override
	public CoroutineContext getContext() {
		return EmptyCoroutineContext.INSTANCE;
	}

	@Override
	public CoroutineContext getCoroutineContext() {
		return getContext();
	}

	/** The send calls of t_2, handed to the channel. */
	public boolean a(Throwable cause) {
		return g.a(cause);
	}

	public void h(Function1<? super Throwable, Unit> handler) {
		g.h(handler);
	}

	public Object k(E element, Continuation<? super Unit> continuation) {
		return g.k(element, continuation);
	}

	public Object n(E element) {
		return g.n(element);
	}

	public boolean o() {
		return g.o();
	}
}
