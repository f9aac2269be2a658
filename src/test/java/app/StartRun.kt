package app

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Starts MainActivity under Robolectric with the URL given as -Durl=... and prints what it did:
 * its log lines, the intents it started, the downloads it enqueued and the page it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {
    @Test
    fun start() {
        ShadowLog.stream = System.out
        val intent = Intent(Intent.ACTION_VIEW, System.getProperty("url")?.let(Uri::parse))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        generateSequence { shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity }
            .forEach { println("started: ${it.toUri(0)}") }
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        (0L..downloads.requestCount).mapNotNull { downloads.getRequest(it) }
            .forEach { println("enqueued download: ${shadowOf(it).uri}") }
        val webView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        println("page shown: ${shadowOf(webView).lastLoadedUrl}")
    }
}
