/*
 * Ties a banner ad controller's pause and resume to one activity, matched by hash code; callbacks
 * for any other activity are ignored. When the watched activity pauses while the ad runs, the ad
 * is paused and marked visible, and on resume it restarts only if the controller is enabled.
 * Destroying that activity unregisters the watcher.
 */
package app.ads4

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * activityHash is compared with each callback's activity hash code to pick out the watched
 * activity.
 */
internal class ActivityLifecycleWatcher(
    private val owner: BannerAdController,
    private val activityHash: Int
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        activity.hashCode()
        if (activity.hashCode() == activityHash) {
            owner.isForeground = false
            if (owner.isRunning.get()) {
                // Remembered so the ad is resumed when the activity comes back
                owner.isVisible = true
                owner.pause()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activity.hashCode()
        if (activity.hashCode() == activityHash) {
            owner.isForeground = true
            if (owner.isEnabled && owner.isVisible) {
                // The flag is cleared before resume, so a second resume without a pause in between
                // does not call resume again.
                owner.isVisible = false
                owner.resume()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activity.hashCode()
        // Only the destruction of the watched activity unregisters this watcher.
        if (activity.hashCode() == activityHash) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }
}
