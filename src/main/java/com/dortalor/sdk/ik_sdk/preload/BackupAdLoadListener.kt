/*
 * Handles the outcome of loading a backup ad and logs each outcome under the IKNativeController_
 * tag. On success it hands the AdLoaderBase, script name and callback to NativeController.loadAd.
 * On failure it passes the error to the optional callback as a load error.
 */
package com.dortalor.sdk.ik_sdk.preload

import app.dortalor.factory.SdkValueProvider
import app.dortalor.invokers.ErrorResultSupplier
import app.util2.AppUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class BackupAdLoadListener(
    private val callback: AdEventListener4?,
    private val ad: AdLoaderBase,
    private val scriptName: String
) : AdLoadListener {
    override fun onAdLoaded() {
        AdLogger.logWithProvider("IKNativeController_", object : SdkValueProvider(23) {
            override fun provideValue(): String {
                return "loadAndShowBackupAd_ onAdLoaded"
            }
        })
        NativeController.loadAd(ad, scriptName, callback)
    }

    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.logWithProvider(
            "IKNativeController_",
            object : ErrorResultSupplier(error, 22) {
                // The supplier may be handed a null error, in which case the load error captured
                // by this listener is used instead.
                override fun getMessage(e: IKAdError?): String {
                    return AppUtils.concatWithError(
                        "loadAndShowBackupAd_ onAdLoadFail_ ",
                        e ?: error
                    )
                }
            })
        // The last two arguments are fixed literals. A null callback means the failure is only
        // logged.
        callback?.onLoadErrorEvent(error, "", "unknown")
    }
}
