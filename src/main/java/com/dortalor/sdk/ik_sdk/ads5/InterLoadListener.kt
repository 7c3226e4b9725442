/*
 * Adapts load outcomes for the "inter_custom" path. A failure goes to the forwarder's
 * onAdLoadFail, and a success completes its loadResult with true. In both cases the outcome is
 * logged and AdManager's loading flag is cleared.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.activity.AdLoadResultForwarder
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

internal class InterLoadListener(
    private val delegate: AdLoadResultForwarder
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
        AdManager.logLabel("loadAdLabel") { "inter_custom, onAdLoadFail $error" }
        AdManager.setLoading(false)
    }

    override fun onAdLoaded() {
        delegate.loadResult.complete(true)
        AdManager.logLabel("loadAdLabel") { "inter_custom, onAdLoaded" }
        AdManager.setLoading(false)
    }
}
