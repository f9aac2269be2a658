/*
 * One outcome of a location flow: a fix or an error.
 */
package location

import android.location.Location

sealed class LocationResult {
    data class Success(val location: Location) : LocationResult()

    data class Error(val error: LocationError) : LocationResult()
}
