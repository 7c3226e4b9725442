/*
 * Decorates an AdEventListener3: show, dismiss and show-failure events reach the delegate first,
 * then cancel the given Job, so whichever of these outcomes arrives first ends that Job;
 * dismissals are also tracked as dismiss_ad.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener3
import kotlinx.coroutines.Job

class DismissAwareAdCallback(
    private val delegate: AdEventListener3,
    private val onFinished: Job,
) : AdEventListener3 {
    override fun onAdsShowed(count: Int) {
        delegate.onAdsShowed(count)
        onFinished.cancel(null)
    }

    override fun onAdsDismiss() {
        delegate.onAdsDismiss()
        AdManager2.trackEvent("dismiss_ad")
        onFinished.cancel(null)
    }

    override fun onAdsShowFail(error: IKAdError) {
        delegate.onAdsShowFail(error)
        onFinished.cancel(null)
    }
}
