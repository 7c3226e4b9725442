package com.dortalor.sdk.ik_sdk.interstitial2

import com.google.android.gms.ads.AdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener

class InterstitialMediationListener(
    val loader: InterstitialLoader
) : AdDismissListener {
    fun onProgress(progress: Int) {}

    suspend fun onEvent(event: Int) {}

    override fun onAdDismiss() {}

    /**
     * Only show failures are forwarded. Error 9001 is always sent, whatever IKAdError says, and
     * nothing is sent when loader has no adCallback.
     */
    override fun onAdShowFail(error: IKAdError) {
        val callback = loader.adCallback ?: return
        callback.onAdFailedToShow(
            AdError(
                9001,
                "Ad Display Failed",
                "com.google.ads.mediation.ikm_sdk"
            )
        )
    }
}
