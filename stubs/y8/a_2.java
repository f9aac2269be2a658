package y8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

/** Stands in for kotlinx's Semaphore under R8's name; g is its suspending acquire. */
public final class a_2 {
	public final Semaphore semaphore;

	public a_2(int permits) {
		this.semaphore = SemaphoreKt.Semaphore(permits, 0);
	}

	public Object g(Continuation continuation) {
		return semaphore.acquire(continuation);
	}
}
