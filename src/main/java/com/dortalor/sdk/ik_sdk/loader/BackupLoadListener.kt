/*
 * Forwards backup-ad load results to the delegate and logs each one under the "loadBackupAd" tag,
 * always calling the delegate before logging.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

// Listener used when loading the backup ad
internal class BackupLoadListener(
    private val delegate: AdLoadListener,
    private val owner: AdCacheManager,
) : AdLoadListener {
    override fun onAdLoaded() {
        delegate.onAdLoaded()
        owner.log("loadBackupAd") { "onAdLoaded" }
    }

    override fun onAdLoadFail(error: IKAdError) {
        // A READY_CURRENT_AD error is treated as success, so the delegate gets onAdLoaded rather
        // than onAdLoadFail.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            delegate.onAdLoaded()
            owner.log("loadBackupAd") { "onAdLoadFail READY_CURRENT_AD loaded" }
        } else {
            delegate.onAdLoadFail(error)
            owner.log("loadBackupAd") { "onAdLoadFail $error" }
        }
    }
}
