/*
 * Listens for activity lifecycle events and fires the claim callback on the first resume it sees
 * after registration. Every other callback does nothing.
 */
package app.ads4

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityResumeWatcher(
    private val callback: ClaimCallbacks,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Unregistering before calling onClaimed means later resumes never fire the callback
        // again, including any resume the callback itself triggers.
        activity.application.unregisterActivityLifecycleCallbacks(this)

        this.callback.onClaimed()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
