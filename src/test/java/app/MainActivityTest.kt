/*
 * Runs MainActivity under Robolectric, opened through its manifest entry with a VIEW intent. Each
 * test starts a fresh activity, and the previous one is torn down first. The tests check routing
 * of the start URL and the plugin-result paths: shown modally, routed to the dialer or to a native
 * app. They also check that equal plugin results hash alike, and that a service plugin binds to
 * its service. pluginFinishesWith drives a whole plugin round trip: start for a result, return
 * RESULT_OK with a URL, then idle the main looper so the result is collected and handled.
 */
package app

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import content.NativeContentRequest
import plugin.FullscreenPluginViewModel
import plugin.KurogoServicePluginBinder
import plugin.NativeContentResult
import plugin.RenviTroResult
import url.KgoUrl
import plugin.PluginServiceConnection

class PluginActivity : Activity()

class PluginService : Service() {
    /**
     * Answers binds with a binder built on this service, which the service-plugin test compares
     * against.
     */
    override fun onBind(intent: Intent) = KurogoServicePluginBinder(this)
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The fine location permission is granted on the shared application before any activity
     * starts.
     */
    private val app = RuntimeEnvironment.getApplication().also { shadowOf(it).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) }
    /**
     * Holds the activity under test so that destroy can tear it down.
     */
    private var controller: ActivityController<MainActivity>? = null

    private fun start(url: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        // Fails early if the manifest does not resolve this VIEW intent to MainActivity.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // Tears down the previous activity, so at most one MainActivity is alive in each test.
        destroy()
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
    }

    private fun pluginFinishesWith(url: String, modally: Boolean = false): MainActivity {
        val activity = start("kgo://plugin/app.PluginActivity")
        val plugin = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(plugin.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(url)).putExtra("showModally", modally))
        // Idling runs the main-thread work that turns the plugin result into routing or showing.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.pageShown() =
        shadowOf(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView).lastLoadedUrl

    @After
    fun destroy() {
        // Pause, stop and destroy reach onDestroy, which cancels the scope and unregisters the
        // monitor.
        controller?.pause()?.stop()?.destroy()
        controller = null
    }

    @Test
    fun startsThroughTheManifestAndRoutesItsUrl() {
        val activity = start("kgo://native?url=geo:0,0&fallback=https://example.org/")
        // The native handler comes first in the list and starts the app URL geo:0,0; the fallback
        // is not used.
        assertEquals("geo:0,0", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun pluginResultUrlIsShownModallyOrRouted() {
        // Not modal: the https result is routed, and it ends up shown as a web URL.
        assertEquals("https://example.org/r", pluginFinishesWith("https://example.org/r").pageShown())
        // Modal: the contact URL is loaded into the WebView exactly as returned, without routing.
        assertEquals("kgo://contact/5551234", pluginFinishesWith("kgo://contact/5551234", modally = true).pageShown())
        // Not modal: the contact URL is routed to the dialer, so the WebView has loaded nothing.
        assertNull(pluginFinishesWith("kgo://contact/5551234").pageShown())
        assertEquals("tel:5551234", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun pluginResultsHashAsTheyCompare() {
        val request = NativeContentRequest(KgoUrl(Uri.parse("kgo://native?url=geo:0,0")))
        val results = listOf(RenviTroResult("https://example.org/r", true), NativeContentResult(request), FullscreenPluginViewModel())
        // Adding an equal copy of each result leaves the set unchanged, which needs equal hashes
        // for equal values.
        assertEquals(results.toSet(), (results + RenviTroResult("https://example.org/r", true) + NativeContentResult(request) + FullscreenPluginViewModel()).toSet())
    }

    @Test
    fun pluginNativeResultIsRoutedToTheNativeHandler() {
        pluginFinishesWith("kgo://native?url=geo:0,0")
        // Drains every started activity, because other starts may come before or after the one
        // under test.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.dataString }.toList()
        // Exactly one start of geo:0,0 is expected, even though the result passes through routing.
        assertEquals(listOf("geo:0,0"), started.filter { it == "geo:0,0" })
    }

    @Test
    fun servicePluginRequestHoldsTheService() {
        val service = Robolectric.setupService(PluginService::class.java)
        // Makes bindService for PluginService hand back the service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PluginService::class.java), service.onBind(Intent()))
        start("kgo://plugin/app.PluginService")
        // Idling delivers the routing and then the posted service connection.
        shadowOf(Looper.getMainLooper()).idle()
        val connection = shadowOf(app).boundServiceConnections.single() as PluginServiceConnection
        // The connection's owner must hold the very service instance that was bound.
        assertSame(service, connection.owner.service)
    }
}
