package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

/**
 * Ignores both load outcomes.
 */
internal class SplashAdLoadListener : AdLoadListener {
    override fun onAdLoaded() {
        // Nothing to do on load.
    }

    override fun onAdLoadFail(error: IKAdError) {
        // Nothing to do on failure.
    }
}
