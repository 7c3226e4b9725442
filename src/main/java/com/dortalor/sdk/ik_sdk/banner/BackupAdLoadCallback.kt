/*
 * Reacts to the backup ad's load outcome by logging it under the BannerInlineController_ tag. It
 * then either reports a failure to the optional callback or asks AdController to show the backup
 * ad with the stored mode and network type.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger

// Shows the backup ad once it has loaded
internal class BackupAdLoadCallback(
    @JvmField val callback: AdEventListener4?,
    @JvmField val mode: AdSizeUtils,
    @JvmField val fbNetworkAdType: String?
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("BannerInlineController_") { loadFailMessage(error) }
        // No script or network name is known here, so an empty string and "unknown" are passed;
        // with a null callback the failure goes nowhere.
        callback?.onAdLoadFail(error, "", "unknown")
    }

    override fun onAdLoaded() {
        AdLogger.log("BannerInlineController_") { loadedMessage() }
        AdController.showBackupAd(mode, fbNetworkAdType, callback)
    }

    companion object {
        @JvmStatic
        fun loadedMessage(): String = "loadAndShowBackupAd_ onAdLoaded"

        @JvmStatic
        fun loadFailMessage(e: IKAdError): String = "loadAndShowBackupAd_ onAdLoadFail_ $e"
    }
}
