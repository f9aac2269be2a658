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
        val channel = b_2<Int>()
        val producer = p_2<Int>(EmptyCoroutineContext, channel)
        assertEquals(true, producer.n(1))
        assertTrue(producer.b())
        producer.resumeWith(Result.success(Unit))
        assertFalse(producer.b())
        assertTrue(channel.o())
        assertEquals(listOf(1), channel.elements)

        val failed = b_2<Int>()
        val cause = IllegalStateException("failed")
        val uncaught = mutableListOf<Throwable>()
        val context = CoroutineExceptionHandler { _, e -> uncaught += e }
        p_2<Int>(context, failed).resumeWith(Result.failure<Any?>(cause))
        assertSame(cause, failed.closeCause)
        assertTrue(uncaught.isEmpty())
        p_2<Int>(context, failed).resumeWith(Result.failure<Any?>(cause))
        assertEquals(listOf(cause), uncaught)
    }
}
