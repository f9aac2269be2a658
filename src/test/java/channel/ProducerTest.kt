/*
 * Checks how a producer coroutine ends its channel. A normal completion marks the producer
 * inactive and closes the channel, and the items sent before it stay there. A failure becomes the
 * channel's close cause. A second failure on a channel that is already closed is expected to go to
 * the current thread's uncaught-exception handler instead.
 */
package channel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProducerTest {
    @Test
    fun completionClosesTheChannelAndAnUnhandledFailureGoesToTheThread() {
        val channel = b_2<Int>()
        val producer = p_2<Int>(null, channel)
        assertEquals(true, producer.n(1))
        assertTrue(producer.b())
        producer.resumeWith(Result.success(Unit))
        assertFalse(producer.b())
        assertTrue(channel.o())
        assertEquals(listOf(1), channel.elements)

        val failed = b_2<Int>()
        val cause = IllegalStateException("failed")
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // The handler only records what it gets, and the finally block puts the previous one back
        // so later tests are not affected.
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            p_2<Int>(null, failed).resumeWith(Result.failure<Any?>(cause))
            assertSame(cause, failed.closeCause)
            assertTrue(uncaught.isEmpty())
            // The channel is already closed, so this failure cannot become its cause and must show
            // up in uncaught.
            p_2<Int>(null, failed).resumeWith(Result.failure<Any?>(cause))
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        assertEquals(listOf(cause), uncaught)
    }
}
