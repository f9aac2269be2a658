/*
 * Lists the ways a location request can fail; a LocationResult.Error carries one of them.
 */
package location

sealed class LocationError {
    data object LocationManagerUnavailable : LocationError()

    /**
     * Carries the provider that was asked for and the providers that were available.
     */
    data class ProviderNotFound(val provider: String, val providers: List<String>) : LocationError()

    data object ProviderDisabled : LocationError()

    data object Timeout : LocationError()

    data object PermissionDenied : LocationError()
}
