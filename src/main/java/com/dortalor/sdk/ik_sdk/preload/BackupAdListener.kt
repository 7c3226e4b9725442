/*
 * Handles the outcome of loading a backup native ad, and logs both outcomes under the
 * IKNativeController_ tag. A success passes the placement and callback to NativeController.loadAd
 * together with the controller that did the backup load.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

internal class BackupAdListener(
    private val callback: AdEventListener4?,
    private val controller: NativeAdController,
    private val placement: String,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("IKNativeController_") { logBackupLoadFailed(error) }
        // A failure becomes a show failure with an empty script name and network "unknown"; with a
        // null callback it is only logged.
        callback?.onAdShowFail(error, "", "unknown")
    }

    override fun onAdLoaded() {
        AdLogger.log("IKNativeController_") { logBackupLoaded() }
        NativeController.loadAd(controller, placement, callback)
    }

    companion object {

        /**
         * The error is appended after a single space in its string form.
         */
        fun logBackupLoadFailed(e: IKAdError) =
            "loadAndShowBackupAd_ onAdLoadFail_${" " + e}"

        fun logBackupLoaded() = "loadAndShowBackupAd_ onAdLoaded"
    }
}
