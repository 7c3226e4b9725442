/*
 * Wraps an AdLoadListener so each load success or failure is first forwarded to it, then recorded
 * under "loadFirstAds", and then the AdManager loading flag is cleared.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class LoadListenerDelegate(
    private val listener: AdLoadListener
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        listener.onAdLoadFail(error)

        AdManager.run {
            AdManager.record("loadFirstAds") { "onAdLoadFail $error" }

            // Cleared on both outcomes.
            setLoading(false)
        }
    }

    override fun onAdLoaded() {
        listener.onAdLoaded()

        AdManager.run {
            AdManager.record("loadFirstAds") { "onAdLoaded" }

            setLoading(false)
        }
    }
}
