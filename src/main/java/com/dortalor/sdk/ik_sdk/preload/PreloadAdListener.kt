/*
 * Adapts the generic AdLoadListener callbacks to PreloadNativeAdListener, logging each result
 * under the native controller tag and then forwarding it unchanged; PreloadBackupAdLambda uses it
 * for the backup load.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.ads.PreloadNativeAdListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger

internal class PreloadAdListener(
    private val listener: PreloadNativeAdListener

) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("IKNativeController_") { "preloadAd_ onAdLoadFail_ $error" }
        listener.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        AdLogger.log("IKNativeController_") { "preloadAd_ loadBackupAd_ onAdLoaded" }
        listener.onAdLoaded()
    }
}
