package com.dortalor.android.sdk.activity

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.activity.OpenAdBackCallbackA
import com.dortalor.sdk.ik_sdk.activity.OpenAdLoadingTimeout
import com.dortalor.sdk.ik_sdk.activity.OpenAdShowListener
import com.music.mp3.audio.musicplayer.R
import kotlinx.coroutines.launch

/**
 * Shows the SDK's full-screen open ad ("ik_native_ct_op") in its ad widget; the close button
 * appears once OpenAdLoadingTimeout has run out, and closing it (or back) finishes the screen.
 */
class IkmOpenAdActivity : ComponentActivity() {

    /** While set, back presses are ignored. */
    @JvmField
    var finishBlocked = false

    /** Whether the ad is still loading or on show. */
    var isAdShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikm_activity_open_ad)
        onBackPressedDispatcher.addCallback(this, OpenAdBackCallbackA(this))
        val loadingView = findViewById<View?>(R.id.openAd_loadingAds)
        val closeView = findViewById<View?>(R.id.openAd_close)
        closeView?.setOnClickListener { finish() }
        isAdShowing = true
        findViewById<IkmWidgetAdView?>(R.id.openAd_containerAds)
            ?.loadAd("ik_native_ct_op", OpenAdShowListener(this, loadingView))
        lifecycleScope.launch { OpenAdLoadingTimeout(this@IkmOpenAdActivity, loadingView, closeView).run() }
    }
}
