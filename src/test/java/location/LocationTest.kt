/*
 * Runs BestServiceLocationProvider under Robolectric against the shadow LocationManager. The real
 * lifecycle monitor follows one activity that has been set up, and the tests emit activity results
 * into a shared flow. Each test starts collections through collect, drives the main looper,
 * simulates fixes and permission answers, and checks both the LocationResult lists and how many
 * listeners each provider holds. The fine location permission is granted unless a test denies it.
 */
package location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lifecycle.ActivityLifecycleMonitor
import lifecycle.ActivityResult
import location.LocationRequestConfig.Priority
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import permissions.deliverPermissionsResult

/** Play Services answers that it is available (GoogleApiAvailability asks its Light base class). */
@Implements(GoogleApiAvailabilityLight::class)
class AvailablePlayServices {
    /**
     * With this shadow, Play Services reports itself available; the one test that installs it
     * expects platform fixes once the fused client fails.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int) = ConnectionResult.SUCCESS
}

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val app = RuntimeEnvironment.getApplication().also { shadowOf(it).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) }
    /**
     * Declared before controller, so the monitor is registered in time to see that activity start
     * and resume.
     */
    private val monitor = ActivityLifecycleMonitor().also { app.registerActivityLifecycleCallbacks(it) }
    /**
     * One buffered slot lets the tests' tryEmit succeed even before the provider is collecting.
     */
    private val activityResults = MutableSharedFlow<ActivityResult>(extraBufferCapacity = 1)
    private val provider = BestServiceLocationProvider(app, monitor, activityResults)
    /**
     * setup runs create, start and resume, so the monitor holds this activity and isResumed is
     * true.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val locationManager = controller.get().getSystemService(LocationManager::class.java)!!
    private val scope = MainScope()

    @After
    fun cancel() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Launches the collection in MainScope and idles the main looper so it runs up to its first
     * wait; the returned list keeps filling as later results arrive.
     */
    private fun collect(priority: Priority = Priority.HIGH_ACCURACY, timeout: Duration = 1.minutes): List<LocationResult> {
        val results = mutableListOf<LocationResult>()
        scope.launch { provider.configureLocation(LocationRequestConfig(priority, timeout, 0, 0f)).collect { results += it } }
        idle()
        return results
    }

    private fun fix(): Location {
        val location = Location(LocationManager.GPS_PROVIDER)
        // Idling after the simulated fix delivers it to every registered listener.
        shadowOf(locationManager).simulateLocation(location)
        idle()
        return location
    }

    private fun listeners(provider: String) = shadowOf(locationManager).getLocationUpdateListeners(provider).size

    @Test
    fun platformFixesComeThroughWithoutPlayServices() {
        val results = collect()
        // The fix is simulated only after collect, so the listener already exists to receive it.
        assertEquals(listOf(LocationResult.Success(fix())), results)
    }

    @Test
    @Config(shadows = [AvailablePlayServices::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailabilityLight"])
    fun platformFixesFollowWhenPlayServicesFails() {
        val results = collect()
        // The fused client fails on a thread of its own; wait until the platform provider takes over.
        repeat(200) { if (listeners(LocationManager.GPS_PROVIDER) == 0) Thread.sleep(50).also { idle() } }
        assertEquals(listOf(LocationResult.Success(fix())), results)
    }

    @Test
    fun priorityPicksTheProviderThatMustExist() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        collect(Priority.BALANCED_POWER_ACCURACY)
        collect(Priority.LOW_POWER)
        collect(Priority.PASSIVE)
        // BALANCED_POWER_ACCURACY and LOW_POWER both listen on the network provider, giving 2, and
        // PASSIVE listens on the passive provider, giving 1.
        assertEquals(2, listeners(LocationManager.NETWORK_PROVIDER))
        assertEquals(1, listeners(LocationManager.PASSIVE_PROVIDER))
        shadowOf(locationManager).removeProvider(LocationManager.GPS_PROVIDER)
        val notFound = LocationError.ProviderNotFound(LocationManager.GPS_PROVIDER, locationManager.allProviders)
        // With GPS removed, the default HIGH_ACCURACY collection fails with ProviderNotFound,
        // which lists the providers that remain.
        assertEquals(listOf(LocationResult.Error(notFound)), collect())
    }

    @Test
    fun disabledProviderIsAskedAgainAfterTheNextActivityResult() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val disabled = collect()
        // A disabled provider gives no result until the next activity result arrives.
        assertTrue(disabled.isEmpty())
        activityResults.tryEmit(ActivityResult(1, 0, null))
        idle()
        // After that activity result the provider is checked again and is still disabled, so the
        // collection ends with ProviderDisabled.
        assertEquals(listOf(LocationResult.Error(LocationError.ProviderDisabled)), disabled)
        val enabled = collect()
        // Enabled before the activity result, so the recheck passes and the later fix arrives.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activityResults.tryEmit(ActivityResult(1, 0, null))
        idle()
        assertEquals(listOf(LocationResult.Success(fix())), enabled)
    }

    @Test
    fun noFixWithinTheTimeoutEndsWithTimeout() {
        val results = collect(timeout = 5.seconds)
        // Idling 6 seconds passes the 5-second timeout with no fix.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        assertEquals(listOf(LocationResult.Error(LocationError.Timeout)), results)
        // The timeout also removes the GPS listener.
        assertEquals(0, listeners(LocationManager.GPS_PROVIDER))
    }

    @Test
    fun updatesFollowTheActivityAndStopWithTheCollection() {
        collect()
        controller.pause()
        // Pausing the activity removes the listener, and resuming adds it back.
        assertEquals(0, listeners(LocationManager.GPS_PROVIDER))
        controller.resume()
        assertEquals(1, listeners(LocationManager.GPS_PROVIDER))
        scope.cancel()
        idle()
        // Once the collection is cancelled, later pause and resume add no listener.
        assertEquals(0, listeners(LocationManager.GPS_PROVIDER))
        controller.pause().resume()
        assertEquals(0, listeners(LocationManager.GPS_PROVIDER))
    }

    @Test
    fun permissionIsAskedOnceAndADenialEndsEachWaitingCollection() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val first = collect()
        val second = collect()
        // Two waiting collections but a single permission request, whose code both answers go
        // through.
        val request = shadowOf(controller.get()).lastRequestedPermission
        deliverPermissionsResult(request.requestCode, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val denied = listOf(LocationResult.Error(LocationError.PermissionDenied))
        // The one denial ends both waiting collections with PermissionDenied.
        assertEquals(listOf(denied, denied), listOf(first, second))

        val later = collect()
        val again = shadowOf(controller.get()).lastRequestedPermission
        // A new request code shows that a fresh request was made: each request takes the next
        // code, and the earlier answer had cleared the pending one.
        assertTrue(again.requestCode != request.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        deliverPermissionsResult(again.requestCode, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // After the grant, the later collection receives the fix.
        assertEquals(listOf(LocationResult.Success(fix())), later)
    }
}
