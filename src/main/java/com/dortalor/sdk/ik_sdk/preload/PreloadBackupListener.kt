/*
 * Logs each backup load result and passes it on unchanged to the preload listener; preloadAdsJob
 * wraps its listener in this when no adapter has loaded.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.ads.PreloadNativeFullScreenListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger

internal class PreloadBackupListener(
    private val delegate: PreloadNativeFullScreenListener
) : AdLoadListener {
    override fun onAdLoaded() {
        AdLogger.log("IKNativeController_", { "preloadAd_ loadBackupAd_ onAdLoaded" })
        delegate.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("IKNativeController_", { "preloadAd_ onAdLoadFail_ $error" })
        delegate.onAdLoadFail(error)
    }
}
