package p8;

/** Stands in for kotlinx's handleCoroutineException under R8's name. */
public final class c0_2 {
	public static void a(z7.f_2 context, Throwable exception) {
		Thread thread = Thread.currentThread();
		thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
	}
}
