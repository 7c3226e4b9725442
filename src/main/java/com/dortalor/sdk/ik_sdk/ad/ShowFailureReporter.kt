/*
 * Adds a way for AdShowEventHandler to pass an AppLovin MAX display failure to its listener, or to
 * the owner's currentAd when that listener is null. Nothing is reported when both are null.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.MaxError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdShowEventHandler

class ShowFailureReporter(val owner: MaxRewardedAdapter) : AdShowEventHandler() {
    fun reportShowFailure(adNetwork: String, error: MaxError) {
        val ln = (listener ?: owner.currentAd)
        if (ln == null) return
        // When the MaxError is not an IKAdError, a generic SHOWING_FAIL error is built with the
        // network name in front of its message, so the MAX code and message are not passed on.
        val err = (error as? com.dortalor.android.sdk.data.dto.pub.IKAdError) ?: IKAdError(
            IKSdkErrorCode.SHOWING_FAIL.code,
            owner.adNetwork + " " + IKSdkErrorCode.SHOWING_FAIL.message
        )
        ln.onAdShowFailed(owner.adNetwork, err)
    }
}
