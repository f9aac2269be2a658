/*
 * Runs the default RenviTro content request handlers under Robolectric and checks, for each kind
 * of URL, whether a request is Handled or NotHandled and what it started, enqueued, showed as a
 * modal or prompted. All tests share one application whose activity lifecycle is tracked by
 * monitor, so handlers that need an activity find one only after startActivity. route hands a
 * request to the first handler in factory order that accepts it. Suspending entry points are
 * called directly with completion, which records each resumed value in completed.
 */
package renvitro

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.PluginActivity
import content.ContentRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lifecycle.ActivityLifecycleMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import plugin.PluginResult
import requestresult.ContentRequestResult.Handled
import requestresult.ContentRequestResult.NotHandled
import url.KgoUrl

@RunWith(RobolectricTestRunner::class)
class HandlersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Registered before the factory is built, because property initializers run in order and the
     * monitor must see every activity started later.
     */
    private val monitor = ActivityLifecycleMonitor().also { app.registerActivityLifecycleCallbacks(it) }
    private val modal = mutableListOf<ContentRequest>()
    /**
     * Requests passed here are collected so the internal browser test can read what was shown as a
     * modal.
     */
    private val factory = RenviTroContentRequestHandlerDefaultFactory(app, monitor) { modal += it }
    private val completed = mutableListOf<Any?>()
    private val completion =
        object : Continuation<Any?> {
            override val context = EmptyCoroutineContext

            override fun resumeWith(result: Result<Any?>) {
                // getOrThrow rethrows a failed result, so a failing coroutine fails the test
                // instead of being recorded.
                completed += result.getOrThrow()
            }
        }

    private fun request(url: String) = ContentRequest(KgoUrl(Uri.parse(url)))

    /**
     * first throws NoSuchElementException when no handler accepts, so only URLs that some handler
     * takes can be routed.
     */
    private fun route(url: String) = request(url).let { r -> factory.handlers.first { it.canHandleContentRequest(r) }.handleContentRequest(r) }

    private fun startActivity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Consumes the recorded start and gives null when nothing was started.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun contactDialsTheNumber() {
        assertSame(Handled.INSTANCE, route("kgo://contact/5551234"))
        val dial = started()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5551234", dial.dataString)
        assertTrue(dial.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun downloadEnqueuesTheUrlAndNeedsOne() {
        assertSame(Handled.INSTANCE, route("kgo://download?url=http://127.0.0.1:8080/a.pdf"))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val noUrl = request("kgo://download")
        // Calls the third handler directly, so this relies on its place in the list; the
        // NotHandled result carries back the same request object.
        assertSame(noUrl, (factory.handlers[2].handleContentRequest(noUrl) as NotHandled).request)
    }

    @Test
    fun intentUrlStartsTheBrowsableIntentOrItsFallback() {
        val target = "intent://scan/#Intent;scheme=zxing;component=a.b/.C;launchFlags=0x10000001;S.browser_fallback_url=https%3A%2F%2Fexample.org%2F;end"
        // Uri.encode keeps the nested intent URI, with its own ';' and '#', as one query value.
        assertSame(Handled.INSTANCE, route("kgo://intent?url=" + Uri.encode(target)))
        val intent = started()
        assertEquals("zxing://scan/", intent.dataString)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertNull(intent.component)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        assertSame(Handled.INSTANCE, route("kgo://intent?url=" + Uri.encode("intent:#Intent;action=x")))
        // An intent URI with no data still counts as Handled but starts nothing.
        assertNull(started())

        // Robolectric now throws ActivityNotFoundException when no activity resolves an intent, so
        // the zxing intent fails and the decoded browser_fallback_url is started instead.
        shadowOf(app).checkActivities(true)
        assertSame(Handled.INSTANCE, route("kgo://intent?url=" + Uri.encode(target)))
        assertEquals("https://example.org/", started().dataString)
    }

    @Test
    fun internalBrowserTakesOnlyItsOwnWebUrls() {
        assertSame(Handled.INSTANCE, route("https://example.org/p?_renvitro_nativebrowser=internal"))
        assertEquals("https://example.org/p?_renvitro_nativebrowser=internal", modal.single().content.toString())
        val external = request("https://example.org/p?_renvitro_nativebrowser=external")
        // No handler accepts the external marker, so route cannot be used here because first would
        // throw.
        assertFalse(factory.handlers.any { it.canHandleContentRequest(external) })
    }

    @Test
    fun nativeUrlStartsFromTheActivityOrFallsBack() {
        val url = "kgo://native?url=geo:0,0&fallback=https://example.org/"
        // No activity has been started yet, so the handler cannot start anything and gives this
        // reason.
        assertEquals("Unable to get Activity", (route(url) as NotHandled).reason)
        startActivity()
        assertSame(Handled.INSTANCE, route(url))
        assertEquals("geo:0,0", started().dataString)
        shadowOf(app).checkActivities(true)
        // With resolution checked, nothing handles the geo URI, so the fallback URL is started.
        assertSame(Handled.INSTANCE, route(url))
        assertEquals("https://example.org/", started().dataString)
    }

    @Test
    fun activityPluginStartsForAResultOnceAnActivityIsThere() {
        // Handled even without an activity; the start waits until one exists and happens on it
        // with a request code.
        assertSame(Handled.INSTANCE, route("kgo://plugin/app.PluginActivity?a=1"))
        assertNull(started())
        val activity = startActivity()
        val plugin = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PluginActivity::class.java.name, plugin.intent.component!!.className)
        // Query parameters become string extras on the plugin intent.
        assertEquals("1", plugin.intent.getStringExtra("a"))
        assertEquals(PluginResult.REQUEST_CODE, plugin.requestCode)
        assertTrue(route("kgo://plugin/no.such.Plugin") is NotHandled)
    }

    @Test
    fun biometricChallengeShowsThePromptOnceAnActivityIsThere() {
        val challenge = factory.biometricAuthenticationChallengeUi
        val onSuccess = { _: Any? -> completed += "success" }
        val onCancel = { message: Any? -> completed += "cancel $message" }
        // Suspends because no activity exists yet; startActivity below lets the prompt show.
        assertSame(COROUTINE_SUSPENDED, challenge.invoke("Unlock", onSuccess, onCancel, completion))
        startActivity()
        assertEquals("Unlock", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // An activity is now present, so this call returns Unit without suspending and adds
        // nothing through completion.
        assertSame(Unit, challenge.invoke("Again", onSuccess, onCancel, completion))
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(5, "Canceled")
        // Runs anything still queued on the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The first call's resumed Unit, then onSuccess, then onCancel with the error message
        // "Canceled".
        assertEquals(listOf(Unit, "success", "cancel Canceled"), completed)
    }

    @Test
    fun invokersWaitUntilTheSemaphoreIsFree() {
        assertSame(Unit, factory.nativeContentRequestInvoker.invoke(completion))
        // The native invoker took the free permit, so this call suspends until release hands it on
        // and completion receives Unit.
        assertSame(COROUTINE_SUSPENDED, factory.pluginContentRequestInvoker.invoke(completion))
        assertTrue(completed.isEmpty())
        factory.contentRequestSemaphore.release()
        assertEquals(listOf(Unit), completed)
    }
}
