package com.dortalor.android.sdk.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.listener.InterstitialAdListener
import com.dortalor.sdk.ik_sdk.activity.InterAdBackCallbackA
import com.dortalor.sdk.ik_sdk.activity.InterAdTimerCoroutine
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.music.mp3.audio.musicplayer.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Shows the SDK's full-screen interstitial ("ik_native_ct_it") behind a close countdown of at least
 * 11 seconds (InterAdTimerCoroutine): the loaded interstitial if one loads in time, else a native ad
 * in the full-screen native layout in its ad widget; once the countdown reaches " (X) ", tapping it
 * (or back) finishes the screen.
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

    /** Whether the interstitial shown over this screen is on show (InterAdCallback). */
    var isAdShowed = false

    /** Whether the Tormera interstitial shown from this screen ran to its end (InterAdListener). */
    var adCompleted = false

    /** The listeners of this screen's interstitial shows, held weakly by key until the show takes them. */
    val adShowController = lazy { ShowListeners() }

    class ShowListeners {
        val listeners = HashMap<String, WeakReference<InterstitialAdListener>>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikm_activity_inter_ad)
        onBackPressedDispatcher.addCallback(this, InterAdBackCallbackA(this))
        val countdownText = findViewById<TextView?>(R.id.interAd_timeAdText)
        countdownText?.setOnClickListener { if (!isCountingDown) finish() }
        isCountingDown = true
        lifecycleScope.launch { InterAdTimerCoroutine(countdownText, this@IkmInterAdActivity).run(this) }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /** Hears when the interstitial shown from this screen is dismissed; cleared after one call. */
        var adDismissListener: AdDismissListener? = null
    }
}
