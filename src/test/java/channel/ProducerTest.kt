/*
 * Checks both ways a ProducerCoroutine can end. Normal completion closes its channel while keeping
 * the elements sent. A failure closes the channel with its cause and reaches the context's
 * exception handler only when that close fails.
 */
package channel

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProducerTest {
    @Test
    fun completionClosesTheChannelAndAnUnhandledFailureGoesToTheExceptionHandler() {
        val channel = BufferedChannel<Int>()
        val producer = ProducerCoroutine<Int>(EmptyCoroutineContext, channel)
        assertEquals(true, producer.trySend(1))
        assertTrue(producer.isActive())
        // Success runs onCompleted, which closes the channel with no cause, so sending ends while
        // the element 1 stays buffered.
        producer.resumeWith(Result.success(Unit))
        assertFalse(producer.isActive())
        assertTrue(channel.isClosedForSend())
        assertEquals(listOf(1), channel.elements)

        val failed = BufferedChannel<Int>()
        val cause = IllegalStateException("failed")
        val uncaught = mutableListOf<Throwable>()
        val context = CoroutineExceptionHandler { _, e -> uncaught += e }
        // The first failure closes the still-open channel with the cause; the close succeeds, so
        // the handler gets nothing.
        ProducerCoroutine<Int>(context, failed).resumeWith(Result.failure<Any?>(cause))
        assertSame(cause, failed.closeCause)
        assertTrue(uncaught.isEmpty())
        // A second producer on the already closed channel cannot close it, and handled is false,
        // so the cause goes to the CoroutineExceptionHandler.
        ProducerCoroutine<Int>(context, failed).resumeWith(Result.failure<Any?>(cause))
        assertEquals(listOf(cause), uncaught)
    }
}
