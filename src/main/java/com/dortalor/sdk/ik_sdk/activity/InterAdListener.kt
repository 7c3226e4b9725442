package com.dortalor.sdk.ik_sdk.activity

import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener2

class InterAdListener(
    private val activity: IkmInterAdActivity
) : AdEventListener2() {
    override fun onAdCompleted(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        revenue: Int,
        adUUID: String
    ) {
        // Set before finish so the activity can tell completion apart from dismissal.
        activity.adCompleted = true
        activity.finish()
    }

    override fun onShowFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {

    }

    override fun onAdClicked(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
    }

    override fun onAdDismissed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // A dismissal counts as not completed.
        activity.adCompleted = false
        activity.finish()

        // The static listener is notified and then cleared, so later dismissals do not reach it
        // again.
        IkmInterAdActivity.adListener?.onAdDismiss()

        IkmInterAdActivity.adListener = null
        activity.countDownTimer?.cancel()
    }
}
