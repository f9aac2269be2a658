package location

import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import lifecycle.ActivityLifecycleMonitor
import util.collectWithTimeout

/**
 * A [LocationProvider] that uses Android's [LocationManager] to request location updates.
 *
 * This provider is used as a fallback when Google Play Services is not available.
 * It respects the activity's lifecycle, only requesting updates when the app is
 * in the foreground.
 *
 * @param activityLifecycleMonitor Monitors the application's lifecycle state.
 * @param providerEnabledCheck Called when the requested provider is disabled; returns
 *   whether the provider may be used.
 */
internal class LocationManagerLocationProvider(
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    private val providerEnabledCheck: suspend (LocationManager, String) -> Boolean
) : LocationProvider {

    /**
     * No permission check is made in this class; the lint warning for that is suppressed here and
     * on the helper below.
     */
    @SuppressLint("MissingPermission")
    override fun configureLocation(
        locationRequestConfig: LocationRequestConfig
    ): Flow<LocationResult> =
        flow {
            // Suspends until an activity is available, because the system service is looked up
            // through it.
            val currentActivity = activityLifecycleMonitor.awaitActivity()
            val locationManager =
                ContextCompat.getSystemService(
                    currentActivity,
                    LocationManager::class.java
                )
            // Balanced and low-power requests both map to the network provider, so they behave
            // identically here. The passive provider only reports fixes that other requests
            // produce.
            val provider: String =
                when (locationRequestConfig.priority) {
                    LocationRequestConfig.Priority.HIGH_ACCURACY -> LocationManager.GPS_PROVIDER
                    LocationRequestConfig.Priority.BALANCED_POWER_ACCURACY -> LocationManager.NETWORK_PROVIDER
                    LocationRequestConfig.Priority.LOW_POWER -> LocationManager.NETWORK_PROVIDER
                    LocationRequestConfig.Priority.PASSIVE -> LocationManager.PASSIVE_PROVIDER
                }
            // 1. Check if LocationManager is available.
            if (locationManager == null) {
                // The checks run in order. Each failure emits exactly one error and ends the flow
                // before any listener is registered.
                emit(LocationResult.Error(LocationError.LocationManagerUnavailable))
                return@flow
            }

            // 2. Check if the requested provider exists on the device.
            if (!locationManager.getAllProviders().contains(provider)) {
                // The error carries every provider name the device reports, enabled or not, so the
                // caller can see what exists instead.
                emit(
                    LocationResult
                        .Error(
                            LocationError
                                .ProviderNotFound(provider, locationManager.getAllProviders())
                        )
                )
                return@flow
            }

            // 3. Check if the provider is enabled by the user.
            if (!locationManager.isProviderEnabled(provider) &&
                !providerEnabledCheck(locationManager, provider)
            ) {
                // The check is consulted only when the provider reports itself disabled. If it
                // returns true, updates are requested from that provider anyway.
                emit(LocationResult.Error(LocationError.ProviderDisabled))
                return@flow
            }

            // 4. The core logic for getting location updates.
            val locationFlow = getLocationManagerLocation(locationManager, provider, locationRequestConfig)

            // 5. Apply timeout logic.
            collectWithTimeout(
                locationFlow,
                locationRequestConfig.timeout,
                { emit(it) },
                { emit(LocationResult.Error(LocationError.Timeout)) }
            )
        }

    @SuppressLint("MissingPermission")
    private fun getLocationManagerLocation(
        locationManager: LocationManager,
        provider: String,
        locationRequestConfig: LocationRequestConfig
    ): Flow<LocationResult> =
        callbackFlow {
            val listener =
                CallbackLocationListener(
                    onLocationChanged = {
                        if (it != null) {
                            // trySend never suspends, which matters because the listener runs on
                            // the main looper; a result that cannot be queued is dropped. Null
                            // locations are skipped.
                            trySend(LocationResult.Success(it))
                        }
                    }
                )
            val lifecycleCallback =
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(
                        sender: Observable?,
                        propertyId: Int
                    ) {
                        // Property id 1 reports changes of the resumed state.
                        if (propertyId == 1) {
                            // Requesting again with the same listener replaces its earlier request
                            // rather than adding a second one. Updates are delivered on the main
                            // looper, so the collecting thread needs no looper of its own.
                            if (activityLifecycleMonitor.isResumed) {
                                // When the app becomes active, request location updates.
                                locationManager
                                    .requestLocationUpdates(
                                        provider,
                                        locationRequestConfig.minTimeMs,
                                        locationRequestConfig.minDistance,
                                        listener,
                                        Looper.getMainLooper()
                                    )
                            } else {
                                // When the app is not active, remove location updates to save
                                // battery.
                                locationManager
                                    .removeUpdates(listener)
                            }
                        }
                    }
                }
            // Initially request location updates.
            locationManager
                .requestLocationUpdates(
                    provider,
                    locationRequestConfig.minTimeMs,
                    locationRequestConfig.minDistance,
                    listener,
                    Looper.getMainLooper()
                )
            activityLifecycleMonitor.addOnPropertyChangedCallback(
                lifecycleCallback
            )
            // callbackFlow requires awaitClose; without it the block would return and the flow
            // would fail. Removing the listener and the lifecycle callback here stops updates when
            // collection is cancelled.
            awaitClose {
                // Clean up resources when the flow is cancelled.
                activityLifecycleMonitor.removeOnPropertyChangedCallback(lifecycleCallback)
                locationManager.removeUpdates(listener)
            }
        }
}
