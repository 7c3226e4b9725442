package com.dortalor.android.sdk.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.dortalor.sdk.ik_sdk.activity.LoadingDelayCoroutine
import com.dortalor.sdk.ik_sdk.activity.LoadingTimeoutRunnable
import com.music.mp3.audio.musicplayer.R
import kotlinx.coroutines.launch

/**
 * The short loading screen put up while a full-screen ad is readied. It closes itself after
 * LoadingDelayCoroutine's wait and, when it was the task's only screen, opens the app again
 * unless the user left it meanwhile.
 */
class IkmLoadingAdActivity : ComponentActivity() {

    /** Set when the user leaves the screen; suppresses the relaunch. */
    var skipRelaunch = false

    /** Whether the app's launcher screen is opened again when this screen closes. */
    var shouldRelaunch = false

    @JvmField
    val handlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val timeoutRunnable = LoadingTimeoutRunnable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikm_activity_loading_ad)
        shouldRelaunch = isTaskRoot
        handlerLazy.value.post(timeoutRunnable)
        lifecycleScope.launch {
            LoadingDelayCoroutine(this@IkmLoadingAdActivity).run()
            finish()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        skipRelaunch = true
    }

    override fun onDestroy() {
        handlerLazy.value.removeCallbacks(timeoutRunnable)
        super.onDestroy()
    }
}
