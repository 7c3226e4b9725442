/*
 * Drives SDK startup and notification-icon timing from the lifecycle of its owner. Each onStart
 * launches startup work in the owner's lifecycleScope. Each onStop re-arms a delayed hide callback
 * on the notification main handler. onDestroy clears the notification active and fromNotification
 * state. Create, resume and pause do nothing, and the constructor argument is not kept.
 */
package com.dortalor.sdk.ik_sdk.lifecycle

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dortalor.sdk.ik_sdk.startup.InitPipeline
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.startup.SdkConfigHolder
import com.dortalor.sdk.ik_sdk.startup.ServiceStartupRunner
import h3.Delay
import kotlinx.coroutines.launch

internal class AdLifecycleObserver(
    callback: SdkConfigHolder,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Every start launches two independent coroutines, one for the resume-ad flow
     * (ServiceStartupRunner) and one for InitPipeline; neither waits for the other.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Both jobs belong to lifecycleScope, so they are cancelled when the owner is destroyed,
        // even if they are still running.
        owner.lifecycleScope.launch(Delay.dispatcher()) { ServiceStartupRunner()(this) }
        owner.lifecycleScope.launch(Delay.dispatcher()) { InitPipeline()(this) }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        // Reschedule the hide callback
        val mainHandler: Handler? = NotificationIcons.mainHandler
        if (mainHandler != null) {
            // Removing first leaves at most one pending hide callback on this handler, so repeated
            // stops restart the ONE_HOUR_MILLIS countdown instead of stacking several runs.
            mainHandler.removeCallbacks(NotificationIcons.hideCallback)
        }
        val mainHandler2: Handler? = NotificationIcons.mainHandler
        if (mainHandler2 != null) {
            mainHandler2.postDelayed(NotificationIcons.hideCallback,
                NotificationIcons.ONE_HOUR_MILLIS)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        NotificationIcons.setActive(false)
        NotificationIcons.fromNotification = false
    }
}
