package com.dortalor.android.sdk.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.sdk.ik_sdk.activity.AdCountdownTimer
import com.dortalor.sdk.ik_sdk.activity.InterAdBackCallbackA
import com.music.mp3.audio.musicplayer.R
import app.listener.BannerAdListener
import kotlin.jvm.internal.Ref

/**
 * Shows the SDK's full-screen interstitial ("ik_native_ct_it") in its ad widget behind an
 * 11-second close countdown; once it reaches " (X) ", tapping it (or back) finishes the screen.
 */
class IkmInterAdActivity : ComponentActivity() {

    /** While set, back presses are ignored. */
    @JvmField
    var finishBlocked = false

    /** True until the close countdown has finished. */
    var isCountingDown = false

    var countDownTimer: CountDownTimer? = null

    /** Cleared when the interstitial config has no usable Tormera adapter (InterAdCancelCoroutine). */
    var tormeraEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikm_activity_inter_ad)
        onBackPressedDispatcher.addCallback(this, InterAdBackCallbackA(this))
        val countdownText = findViewById<TextView?>(R.id.interAd_timeAdText)
        countdownText?.setOnClickListener { if (!isCountingDown) finish() }
        val loadingView = findViewById<View?>(R.id.interAd_loadingAds)
        findViewById<IkmWidgetAdView?>(R.id.interAd_containerAds)
            ?.loadAd("ik_native_ct_it", object : BannerAdListener {
                override fun onAdShowed() {
                    loadingView?.visibility = View.GONE
                }

                override fun onAdClick() {}

                override fun onAdShowFail(error: IKAdError) {}
            })
        isCountingDown = true
        countDownTimer = AdCountdownTimer(Ref.LongRef().apply { element = 11000 }, countdownText, this)
        countDownTimer?.start()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
