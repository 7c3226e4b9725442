/*
 * Forwards reward-screen events from the Tormera SDK to an optional InterstitialAdListener and
 * logs each one under the showClaimConfirmAd tag. Shown, closed and failed events map to
 * onAdsShowed, onAdsDismiss and onAdsShowFail, while a claimed reward is only logged. A null
 * listener skips the forwarding, but the logging still runs.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import io.tormera.sdk.ClaimRewardError
import io.tormera.sdk.TormeraReward
import app.listener.InterstitialAdListener
import app.ads.AdSdkHolder

class TormeraRewardListener(val listener: InterstitialAdListener?) {
    // Names of the reward screen callbacks.
    companion object {
        /**
         * Each returned string equals the name of one handler method in this class.
         */
        @JvmStatic
        fun getShownEventName() = "onRewardScreenShown"

        @JvmStatic
        fun getClosedEventName() = "onRewardScreenClosed"

        @JvmStatic
        fun getFailedEventName() = "onRewardScreenFailed"

        @JvmStatic
        fun getClaimedEventName() = "onUserClaimedReward"
    }


    fun onRewardScreenClosed() {
        listener?.onAdsDismiss()
        AdSdkHolder.showLogSdk(
            "showClaimConfirmAd",
            { "onRewardScreenClosed" }
        )
    }

    fun onRewardScreenFailed(error: ClaimRewardError) {
        // The error code passed on is always 0, and if message is null, toString() yields the text
        // "null".
        listener?.onAdsShowFail(
            IKAdError(
                0,
                error.message.toString()
            )
        )
        AdSdkHolder.showLogSdk(
            "showClaimConfirmAd",
            { "onRewardScreenFailed" }
        )
    }

    fun onRewardScreenShown() {
        listener?.onAdsShowed()
        AdSdkHolder.showLogSdk(
            "showClaimConfirmAd",
            { "onRewardScreenShown" }
        )
    }

    /**
     * The reward itself is not forwarded, so the listener hears nothing when a reward is claimed.
     */
    fun onUserClaimedReward(reward: TormeraReward) {
        AdSdkHolder.showLogSdk(
            "showClaimConfirmAd",
            { "onUserClaimedReward" }
        )
    }

}
