package location

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import lifecycle.ActivityLifecycleMonitor
import lifecycle.ActivityResult

/**
 * Selects the best available location service for requesting location updates.
 *
 * This class dynamically chooses between a Play Services-based location provider
 * and a [LocationManagerLocationProvider] based on the availability of Google Play
 * Services on the device. If the Play Services provider fails, the platform provider
 * is used instead.
 */
internal class BestServiceLocationProvider(
    context: Context,
    private val activityLifecycleMonitor: ActivityLifecycleMonitor,
    activityResult: Flow<ActivityResult>
) : LocationProvider {
    private val activityResult: Flow<ActivityResult> = activityResult
    private val appContext = context.applicationContext

    /**
     * Lazy, so each wrapped provider is built only on first use; while Play Services works, the
     * platform provider is never created.
     */
    private val playServicesProvider =
        lazy {
            RequestActivityLocationProvider(
                PlayServicesLocationProvider(appContext, activityResult),
                activityLifecycleMonitor
            )
        }
    private val platformProvider =
        lazy {
            RequestActivityLocationProvider(
                LocationManagerLocationProvider(activityLifecycleMonitor, ProviderEnabledChecker(activityResult)),
                activityLifecycleMonitor
            )
        }

    override fun configureLocation(locationRequestConfig: LocationRequestConfig): Flow<LocationResult> =
        channelFlow {
            // Checked on every collection, so availability is re-evaluated each time the flow is
            // collected rather than fixed at construction.
            val connectionStatusCode =
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(appContext)
            // The catch below sees only exceptions thrown by the Play Services flow, not by send.
            // Locations already sent before a failure stay delivered, and platform results follow
            // them in the same flow.
            if (connectionStatusCode != ConnectionResult.SUCCESS) {
                // Play Services is not available, default to the platform provider.
                platformProvider.value.configureLocation(locationRequestConfig).collect {
                    send(it)
                }
            } else {
                // First, try to use the Play Services provider.
                playServicesProvider.value.configureLocation(locationRequestConfig).catch {
                    // If the Play Services provider fails, fall back to the platform provider.
                    platformProvider.value.configureLocation(locationRequestConfig).collect {
                        send(it)
                    }
                }.collect {
                    send(it)
                }
            }
        }
}
