/*
 * Turns a LocationRequestConfig into a fused-location request and sends each reported location
 * into a callback flow. The flow registers its callback on the main looper when collection starts.
 * It removes the callback when the collector stops or the flow is closed.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import lifecycle.ActivityResult

/**
 * A [LocationProvider] on the fused location client of Play Services. When the client fails,
 * the flow ends with its exception.
 */
internal class PlayServicesLocationProvider(
    context: Context,
    activityResult: Flow<ActivityResult>
) : LocationProvider {
    /**
     * The client is obtained once, when the provider is constructed.
     */
    private val client = LocationServices.getFusedLocationProviderClient(context)

    /**
     * This method does not itself check the location permission.
     */
    @SuppressLint("MissingPermission")
    override fun configureLocation(locationRequestConfig: LocationRequestConfig): Flow<LocationResult> =
        callbackFlow {
            val callback =
                object : LocationCallback() {
                    override fun onLocationResult(result: com.google.android.gms.location.LocationResult) {
                        // A single result can carry several locations; each becomes its own
                        // Success. trySend does not suspend inside the callback.
                        result.locations.forEach { trySend(LocationResult.Success(it)) }
                    }
                }
            // This mapping covers all four priorities, one to one.
            val priority =
                when (locationRequestConfig.priority) {
                    LocationRequestConfig.Priority.HIGH_ACCURACY -> Priority.PRIORITY_HIGH_ACCURACY
                    LocationRequestConfig.Priority.BALANCED_POWER_ACCURACY -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
                    LocationRequestConfig.Priority.LOW_POWER -> Priority.PRIORITY_LOW_POWER
                    LocationRequestConfig.Priority.PASSIVE -> Priority.PRIORITY_PASSIVE
                }
            // minTimeMs becomes the update interval and minDistance the smallest move between
            // updates. With 1000 and 0f, updates come about every second however little the device
            // moves.
            val request =
                LocationRequest.Builder(priority, locationRequestConfig.minTimeMs)
                    .setMinUpdateDistanceMeters(locationRequestConfig.minDistance)
                    .build()
            // Updates arrive on the main looper. A failure closes the flow with its exception, so
            // the collector sees that exception thrown.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                .addOnFailureListener { close(it) }
            // Keeps the flow open until it is closed or its collector is cancelled, then stops the
            // updates.
            awaitClose { client.removeLocationUpdates(callback) }
        }
}
