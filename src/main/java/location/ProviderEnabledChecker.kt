package location

import android.location.LocationManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import lifecycle.ActivityResult

/**
 * Asked when a provider is disabled: waits for the next activity result, then answers whether
 * the provider is enabled now.
 */
internal class ProviderEnabledChecker(
    private val activityResult: Flow<ActivityResult>
) : suspend (LocationManager, String) -> Boolean {
    override suspend fun invoke(locationManager: LocationManager, provider: String): Boolean {
        activityResult.first()
        return locationManager.isProviderEnabled(provider)
    }
}
