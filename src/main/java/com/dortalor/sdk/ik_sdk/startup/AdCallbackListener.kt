package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import app.dortalor.invokers.ErrorResultSupplier
import app.thunk.ReportLambda

class AdCallbackListener : AdDismissListener {
    override suspend fun onAdEvent(adId: Int) {
    }

    /**
     * Shown, failed and dismissed all reset resumeAdShowing, so the flag never stays set after any
     * callback.
     */
    override fun onAdShown(adId: Int) {
        FuncUtils.postFunc("showResumeAd", ReportLambda(14))
        ActivityState.resumeAdShowing = false
    }

    override fun onAdShowFail(error: IKAdError) {
        ActivityState.resumeAdShowing = false
        // Failures post under the same showResumeAd key as the other outcomes, carrying the error.
        FuncUtils.postFunc("showResumeAd", ErrorResultSupplier(error, 1))
    }

    override fun onAdDismiss() {
        ActivityState.resumeAdShowing = false
        FuncUtils.postFunc("showResumeAd", ReportLambda(15))
    }

    companion object {
        fun shownLogTag(): String = "onAdsShowed"

        fun showFailLogMessage(e: IKAdError): String {
            return "onAdsShowFail code=$e"
        }

        fun dismissLogTag(): String = "onAdsDismiss"
    }
}
