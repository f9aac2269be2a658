package util

import kotlin.time.Duration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.timeout

/**
 * Collects [flow], handing each value to [onValue]; when no value comes within [timeout], calls
 * [onTimeout] and stops.
 */
@OptIn(FlowPreview::class)
suspend fun <T> collectWithTimeout(
    flow: Flow<T>,
    timeout: Duration,
    onValue: suspend (T) -> Unit,
    onTimeout: suspend () -> Unit
) {
    try {
        flow.timeout(timeout).collect { onValue(it) }
    } catch (e: TimeoutCancellationException) {
        onTimeout()
    }
}
