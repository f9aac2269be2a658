/*
 * Starts the app and wires its parts together in onCreate: the WebView, the lifecycle monitor
 * registered with the application, the ordered handler list from the factory, plugin-result
 * handling and location collection. All of these share one main-thread scope. Launch URLs, plugin
 * results and web URLs that no handler takes all end in route or show, and show is the only path
 * that loads a page. Activity and permission results come back through the overrides and go to the
 * location flow, PluginResult and the permission callbacks. onDestroy cancels the scope before
 * unregistering the monitor.
 */
package app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import content.ContentRequest
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lifecycle.ActivityLifecycleMonitor
import lifecycle.ActivityResult
import location.BestServiceLocationProvider
import location.LocationRequestConfig
import permissions.deliverPermissionsResult
import plugin.PluginResult
import plugin.PluginResultHandler
import renvitro.RenviTroContentRequestHandlerDefaultFactory
import requesthandler.ContentRequestHandler
import requestresult.ContentRequestResult
import url.KgoUrl

/**
 * The start: routes the URL it was opened with through the content request handlers, shows web
 * pages in its WebView, follows the location while it lives and hands plugin results on.
 */
class MainActivity : Activity() {
    /**
     * Every coroutine launched here runs on the main thread and ends when onDestroy cancels this
     * scope.
     */
    private val scope = MainScope()
    private val monitor = ActivityLifecycleMonitor()
    /**
     * tryEmit never suspends. With no collector a result is dropped, and a slow collector may have
     * up to 16 results buffered before tryEmit returns false.
     */
    private val activityResults = MutableSharedFlow<ActivityResult>(extraBufferCapacity = 16)
    private lateinit var webView: WebView
    private lateinit var handlers: List<ContentRequestHandler>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        // The monitor must be registered before anything awaits an activity, so that it sees this
        // activity start and awaitActivity can return it.
        application.registerActivityLifecycleCallbacks(monitor)
        val factory = RenviTroContentRequestHandlerDefaultFactory(this, monitor) { show(it) }
        handlers = factory.handlers
        PluginResultHandler(
            scope,
            { route(it) },
            {
                val request = ContentRequest(KgoUrl(android.net.Uri.parse(it.resultUrl)))
                if (it.isShowModally) show(request) else route(request)
            }
        )
        // High accuracy, 30 seconds to wait for a fix, and updates at most every 1000 ms; a
        // minimum distance of 0 means any movement counts.
        val config = LocationRequestConfig(LocationRequestConfig.Priority.HIGH_ACCURACY, 30.seconds, 1000, 0f)
        scope.launch {
            BestServiceLocationProvider(this@MainActivity, monitor, activityResults)
                .configureLocation(config)
                .collect { Log.d(TAG, "location: $it") }
        }
        // Routed once the activity has started, so that handlers needing an activity find this one.
        scope.launch { monitor.awaitActivity(); intent.data?.let { route(ContentRequest(KgoUrl(it))) } }
    }

    /** Hands the request to the first handler that can handle it; a web URL that none takes is shown here. */
    fun route(request: ContentRequest) {
        // Only the first handler in factory order that answers true gets the request. If none
        // does, a web URL is shown here and anything else becomes NotHandled.
        val result =
            handlers.firstOrNull { it.canHandleContentRequest(request) }?.handleContentRequest(request)
                ?: if (request.content.isWebUrl) show(request) else ContentRequestResult.NotHandled(request)
        Log.d(TAG, "$request: $result")
    }

    private fun show(request: ContentRequest): ContentRequestResult {
        Log.d(TAG, "show ${request.content}")
        webView.loadUrl(request.content.toString())
        return ContentRequestResult.Handled.INSTANCE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResults.tryEmit(ActivityResult(requestCode, resultCode, data))
        // Each result goes both to the location flow and to publish, which drops any result
        // lacking the plugin request code, RESULT_OK or a data URL.
        PluginResult.publish(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        deliverPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroy() {
        // Cancelling first stops location collection and any route still waiting for an activity,
        // and only then is the monitor unregistered.
        scope.cancel()
        application.unregisterActivityLifecycleCallbacks(monitor)
        super.onDestroy()
    }

    private companion object {
        const val TAG = "app"
    }
}
