/*
 * Reacts to interstitial show events. A successful show hides the loading view. A show failure
 * marks the given text view with " (X) " and starts the Tormera fallback on the main dispatcher.
 * Clicks are ignored.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.listener.BannerAdListener
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.music.mp3.audio.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Load callback for the interstitial. A show failure marks the text view and switches to the
 * Tormera path.
 */
class InterAdCallback2(
    private val activity: IkmInterAdActivity,
    private val it: TextView
) : BannerAdListener {

    override fun onAdClick() {

    }

    override fun onAdShowed() {
        val loadingAd = activity.findViewById<View?>(R.id.interAd_loadingAds)
        if (loadingAd != null) {
            loadingAd.setVisibility(View.GONE)
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        it.setText(" (X) ")

        // Launched in the activity's lifecycleScope, so the Tormera fallback is cancelled if the
        // activity is destroyed before it finishes.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            InterAdTormeraCoroutine(activity).run(this)
        }
    }
}
