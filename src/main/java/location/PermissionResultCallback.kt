package location

import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [deferred] with the user's answer and ends the pending request of [provider], so that
 * a later collection may ask again.
 */
internal class PermissionResultCallback(
    private val provider: RequestForegroundLocationPermissionLocationProvider,
    private val deferred: CompletableDeferred<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        provider.permissionResult = null
        deferred.complete(granted)
    }
}
