/*
 * Forwards Tormera ad events to the interstitial activity. Completion sets adCompleted to true and
 * finishes it. Dismissal sets it to false, finishes the activity, notifies and clears the static
 * dismiss listener, and stops the countdown. Load, show-fail and click events are ignored.
 */
package com.dortalor.sdk.ik_sdk.activity

import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdEventListener

class InterAdListener(
    private val activity: IkmInterAdActivity
) : AdEventListener {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {}

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {}

    override fun onAdCompleted(adNetwork: String) {
        activity.adCompleted = true
        activity.finish()
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {

    }

    override fun onAdClicked(scriptName: String, adNetworkName: String) {
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        activity.adCompleted = false
        activity.finish()

        // The listener is cleared to null right after being called, so a second dismissal does not
        // notify it again.
        IkmInterAdActivity.adDismissListener?.onAdDismiss()

        IkmInterAdActivity.adDismissListener = null
        activity.countDownTimer?.cancel()
    }
}
