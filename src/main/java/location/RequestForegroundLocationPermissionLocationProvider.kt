package location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import permissions.requestPermissionsWithCallback

/**
 * Provides location updates by requesting foreground location permissions if necessary.
 *
 * This implementation wraps an existing [LocationProvider] and adds the functionality
 * of requesting the ACCESS_FINE_LOCATION permission from the user if it has not been
 * granted. If the permission is denied, it relays a [LocationResult.Error] with
 * [LocationError.PermissionDenied] as the reason.
 *
 * @param delegate The underlying [LocationProvider] to get location updates from once
 *   permission is granted.
 * @param permissionCheck A suspending lambda that returns the activity used to check
 *   and request the foreground location permission.
 */
internal class RequestForegroundLocationPermissionLocationProvider(
    private val delegate: LocationProvider,
    private val permissionCheck: suspend () -> Activity
) : LocationProvider {

    /** A deferred that completes when the user responds to the permission request. */
    internal var permissionResult: CompletableDeferred<Boolean>? = null

    override fun configureLocation(locationRequestConfig: LocationRequestConfig): Flow<LocationResult> =
        channelFlow {
            // The activity is fetched anew for every collection, so each collector checks the
            // permission against the activity current at that moment.
            val activity = permissionCheck()
            val permissionGranted = checkPermissions(activity)
            if (!permissionGranted) {
                // Suspends until the user answers the dialog; if a request is already pending, its
                // answer is shared and no second dialog opens.
                val result = requestPermissions(activity).await()
                if (!result) {
                    // A denial ends the flow after this single error, and the delegate is never
                    // collected.
                    send(LocationResult.Error(LocationError.PermissionDenied))
                    return@channelFlow
                }
            }
            // Reached only when the permission is held, either from the start or after the user
            // granted it.
            delegate.configureLocation(locationRequestConfig).collect {
                send(it)
            }
        }

    /**
     * Checks if the ACCESS_FINE_LOCATION permission has been granted.
     *
     * @param activity The activity to check the permission for.
     * @return `true` if the permission is granted, `false` otherwise.
     */
    private fun checkPermissions(activity: Activity) =
        PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    /**
     * Requests the ACCESS_FINE_LOCATION permission from the user unless a request
     * is already pending.
     *
     * The result is captured in a [CompletableDeferred] via a [PermissionResultCallback]
     * and returned.
     *
     * @param activity The activity used for the permission request.
     * @return A [CompletableDeferred] that will be completed with `true` if permission
     *   is granted, `false` otherwise.
     */
    private fun requestPermissions(
        activity: Activity
    ): CompletableDeferred<Boolean> {
        // Overlapping collections reuse the stored deferred, so only the first caller starts a
        // system request and later callers await the same answer.
        var deferred = permissionResult
        if (deferred == null) {
            deferred = CompletableDeferred()
            permissionResult = deferred
            activity.requestPermissionsWithCallback(
                Manifest.permission.ACCESS_FINE_LOCATION,
                PermissionResultCallback(this, deferred)
            )
        }

        return deferred
    }
}
