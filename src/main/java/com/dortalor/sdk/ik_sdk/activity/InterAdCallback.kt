/*
 * Handles interstitial show events for IkmInterAdActivity: a shown or dismissed ad finishes the
 * activity, and a failed show falls back to loading a native widget ad into the given layout.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.widget.TextView
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import app.listener.InterstitialAdListener

internal class InterAdCallback(
    private val activity: IkmInterAdActivity,
    private val adLayout: IkmWALF?,
    private val adView: IkmWidgetAdView?,
    private val actionText: TextView?,
) : InterstitialAdListener {
    override fun onAdsShowed() {
        activity.isAdShowed = true
        activity.finish()
    }

    override fun onAdsShowTimeout() {}

    override fun onAdsShowFail(error: IKAdError) {
        // With no action label there is nothing to pass to the fallback listener, so the failure
        // is dropped.
        val text = actionText ?: return
        if (adLayout != null) {
            adView?.loadAd(
                adLayout, "ik_native_ct_it", InterAdCallback2(activity, text)
            )
        }
    }

    override fun onAdsDismiss() {
        activity.isAdShowed = false
        activity.finish()
        // Clearing the static listener after the call keeps a later dismissal from firing it
        // again.
        IkmInterAdActivity.adDismissListener?.onAdDismiss()
        IkmInterAdActivity.adDismissListener = null
        activity.countDownTimer?.cancel()
    }
}
