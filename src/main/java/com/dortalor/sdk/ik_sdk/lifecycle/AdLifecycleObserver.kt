package com.dortalor.sdk.ik_sdk.lifecycle

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dortalor.sdk.ik_sdk.startup.AdSession
import com.dortalor.sdk.ik_sdk.startup.InitPipeline
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.startup.ScopedBlockRunner
import com.dortalor.sdk.ik_sdk.startup.SdkConfigHolder
import com.moloco.sdk.internal.publisher.h_2
import coroutines.CoroutineBuilders
import threading.Delay

internal class AdLifecycleObserver(
    callback: SdkConfigHolder,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Every start launches two independent coroutines, one for AdSession and one for InitPipeline;
     * neither waits for the other.
     */
    override fun onStart(owner: LifecycleOwner) {
        CoroutineBuilders.launch(
            h_2.y(owner), Delay.dispatcher(), null,
            ScopedBlockRunner(AdSession(null), null), 2
        )
        CoroutineBuilders.launch(
            h_2.y(owner), Delay.dispatcher(), null,
            ScopedBlockRunner(InitPipeline(null), null), 2
        )
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        // Reschedule the hide callback
        val mainHandler: Handler? = NotificationIcons.mainHandler.value
        if (mainHandler != null) {
            // Removing first leaves at most one pending hide; otherwise each stop would queue
            // another.
            mainHandler.removeCallbacks(NotificationIcons.hideCallback)
        }
        val mainHandler2: Handler? = NotificationIcons.mainHandler.value
        if (mainHandler2 != null) {
            mainHandler2.postDelayed(NotificationIcons.hideCallback,
                NotificationIcons.hideDelayMillis)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // These flags live in NotificationIcons, not in this observer, so they are reset here for
        // whichever owner comes next.
        NotificationIcons.setActive(false)
        NotificationIcons.fromNotification = false
    }
}
