/*
 * Wraps a DisplayAdLoadListener so each load result is first logged under the IKNativeController_
 * tag and then forwarded unchanged to the delegate. The log text is built inside a lambda, so it
 * is only formatted when the logger invokes it.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger

internal class NativeLoadListener2(private val delegate: DisplayAdLoadListener) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("IKNativeController_") { loadFailLogMessage(error) }
        delegate.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        AdLogger.log("IKNativeController_") { loadedLogMessage() }
        delegate.onAdLoaded()
    }

    companion object {
        private fun loadFailLogMessage(e: IKAdError): String =
            "preloadAd_ onAdLoadFail_ $e"

        private fun loadedLogMessage() = "preloadAd_ loadBackupAd_ onAdLoaded"
    }
}
