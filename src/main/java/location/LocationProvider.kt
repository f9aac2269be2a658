package location

import kotlinx.coroutines.flow.Flow

/** A source of location updates. */
internal interface LocationProvider {
    fun configureLocation(locationRequestConfig: LocationRequestConfig): Flow<LocationResult>
}
