/*
 * Registered as application lifecycle callbacks. It keeps the most recently started activity in a
 * state flow and sets isResumed when that same activity resumes or pauses, notifying data-binding
 * callbacks each time. Because awaitActivity waits on the flow, a caller that arrives before any
 * activity gets the first one started.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Follows the app's activities: the current one, and whether it is resumed (property id 1).
 */
class ActivityLifecycleMonitor : Application.ActivityLifecycleCallbacks, Observable {
    /**
     * A StateFlow holds the latest value, so awaitActivity returns at once when an activity is
     * already current.
     */
    private val activity = MutableStateFlow<Activity?>(null)
    /**
     * Copy-on-write lets callbacks be added or removed while a notification iterates over a
     * snapshot.
     */
    private val callbacks = CopyOnWriteArrayList<Observable.OnPropertyChangedCallback>()

    /** The current activity, or null when there is none. */
    val currentActivity: Activity?
        get() = activity.value

    var isResumed = false
        /**
         * Every set notifies every callback with property id 1, even when the value is unchanged.
         */
        private set(value) {
            field = value
            callbacks.forEach { it.onPropertyChanged(this, 1) }
        }

    /** Suspends until an activity is started, and returns it. */
    suspend fun awaitActivity(): Activity = activity.filterNotNull().first()

    override fun onActivityStarted(activity: Activity) {
        this.activity.value = activity
    }

    override fun onActivityResumed(activity: Activity) {
        // Identity check: resume and pause events from any other activity are ignored.
        if (activity === this.activity.value) isResumed = true
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity === this.activity.value) isResumed = false
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only if the destroyed activity is still current; an activity started since then
        // stays.
        this.activity.compareAndSet(activity, null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks += callback
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks -= callback
    }
}
