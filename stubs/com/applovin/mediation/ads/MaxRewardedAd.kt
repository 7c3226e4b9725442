// Stand-in for AppLovin MAX's MaxRewardedAd (not served by any registry): loadAd() reports a
// placeholder ad loaded on the main thread; showAd() opens a plain full-screen "Ad" block, reports
// it displayed and paid, grants the reward, and reports it hidden when it is closed.
package com.applovin.mediation.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.PlaceholderMaxAd
import com.applovin.mediation.PlaceholderMaxError

class MaxRewardedAd private constructor(val adUnitId: String) {
    private var listener: MaxRewardedAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var ad: MaxAd? = null

    val isReady: Boolean
        get() = ad != null

    fun setListener(listener: MaxRewardedAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    /**
     * Loading always succeeds here; MAX can also report onAdLoadFailed.
     */
    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            val loaded = PlaceholderMaxAd(adUnitId)
            ad = loaded
            listener?.onAdLoaded(loaded)
        }
    }

    fun showAd(activity: Activity) {
        val shown = ad
        if (shown == null || activity.isFinishing || activity.isDestroyed) {
            listener?.onAdDisplayFailed(shown ?: PlaceholderMaxAd(adUnitId), PlaceholderMaxError(-23, "Ad not ready or activity not valid"))
            return
        }
        ad = null
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(TextView(activity).apply {
            text = "Ad"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32))
            gravity = Gravity.CENTER
            setOnClickListener { dialog.dismiss() }
        })
        dialog.setOnDismissListener { listener?.onAdHidden(shown) }
        dialog.show()
        listener?.onAdDisplayed(shown)
        revenueListener?.onAdRevenuePaid(shown)
        // The reward is granted as soon as the ad shows here; MAX grants it once the ad has played
        // through.
        listener?.onUserRewarded(shown, PlaceholderReward)
    }

    fun destroy() {
        ad = null
        listener = null
        revenueListener = null
    }

    private object PlaceholderReward : MaxReward {
        override val label: String get() = ""
        override val amount: Int get() = 1
    }

    companion object {
        /**
         * Each call makes a new instance here; MAX returns one shared instance per ad unit id.
         */
        @JvmStatic
        fun getInstance(adUnitId: String, context: Context): MaxRewardedAd = MaxRewardedAd(adUnitId)
    }
}
