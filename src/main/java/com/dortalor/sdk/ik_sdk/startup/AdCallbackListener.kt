/*
 * Clears ActivityState.resumeAdShowing when an ad starts showing, fails to show or is dismissed,
 * and passes FuncUtils.postFunc a lambda that builds each event's message under the "showResumeAd"
 * key.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener

class AdCallbackListener : AdDismissListener {
    /**
     * Returns at once, so callers never wait at this step.
     */
    override suspend fun awaitAdStep(adId: Int) {
    }

    override fun onShowStarted(adId: Int) {
        FuncUtils.postFunc("showResumeAd") { shownLogTag() }
        ActivityState.resumeAdShowing = false
    }

    override fun onAdShowFail(error: IKAdError) {
        ActivityState.resumeAdShowing = false
        FuncUtils.postFunc("showResumeAd") { showFailLogMessage(error) }
    }

    override fun onAdDismiss() {
        ActivityState.resumeAdShowing = false
        FuncUtils.postFunc("showResumeAd") { dismissLogTag() }
    }

    companion object {
        fun shownLogTag(): String = "onAdsShowed"

        /**
         * The error is written into the message through its string form.
         */
        fun showFailLogMessage(e: IKAdError): String {
            return "onAdsShowFail code=$e"
        }

        fun dismissLogTag(): String = "onAdsDismiss"
    }
}
