package p8;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlinx's handleCoroutineException under R8's name. */
public final class c0_2 {
	public static void a(CoroutineContext context, Throwable exception) {
		Thread thread = Thread.currentThread();
		thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
	}
}
