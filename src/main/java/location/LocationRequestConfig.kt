package location

import kotlin.time.Duration

/**
 * What a location request asks for: how accurate, how long to wait for a fix, and how often.
 */
data class LocationRequestConfig(
    val priority: Priority,
    val timeout: Duration,
    val minTimeMs: Long,
    val minDistance: Float
) {
    enum class Priority { HIGH_ACCURACY, BALANCED_POWER_ACCURACY, LOW_POWER, PASSIVE }
}
