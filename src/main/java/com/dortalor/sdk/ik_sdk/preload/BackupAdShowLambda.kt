/*
 * Runs as a coroutine block to replace a native ad that failed to show: it reads the backup
 * adapter config from NativeAdController, picks one ad unit, maps the network to a controller and
 * asks that controller to load and display the ad. Each step that finds nothing usable ends early,
 * reporting the stored error through onAdLoadFailed with an empty script name and the network
 * "unknown".
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadShowListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.utils.SdkConfigState
import kotlinx.coroutines.CoroutineScope

/** Loads and shows a backup native ad after the primary ad failed to show. */
class BackupAdShowLambda(
    private val listener: AdLoadShowListener?,
    private val error: IKAdError,
    private val scriptName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dto = NativeAdController.getBackupAdapter()
        if (dto == null || !dto.enable) {
            AdLogger.log("IKNativeController_") { "loadAndShowBackupAd_ onAdShowFail" }
            listener?.onAdLoadFailed(this.error, "", "unknown")
            return
        }

        // The default choice is the first unit whose label is not "nfx"; a null adData list yields
        // null here and ends in the failure branch below.
        var supportedAdUnitDto = dto.adData?.firstOrNull { it.label != "nfx" }
        // When the flag is on and an nfx ad is pending, the unit labelled "nfx" is used instead
        if (SdkConfigState.doublePackedKey && NativeAdController.nfxAdHolder != null) {
            supportedAdUnitDto = dto.adData?.firstOrNull { it.label == "nfx" }
        }

        if (supportedAdUnitDto == null) {
            listener?.onAdLoadFailed(this.error, "", "unknown")
            AdLogger.log("IKNativeController_") { "loadAndShowBackupAd_ onAdShowFail_ other ad invalid" }
            return
        }

        // Only these three network values map to a controller, and any other value falls through
        // to null.
        val adLoader = when (dto.adNetwork) {
            AdNetwork.AD_MOB.value -> NativeAdController.adMobController
            AdNetwork.AD_MANAGER.value -> NativeAdController.adManagerController
            AdNetwork.AD_MAX.value -> NativeAdController.maxController
            else -> null
        }
        if (adLoader == null) {
            AdLogger.log("IKNativeController_") { "loadAndShowBackupAd_ onAdShowFail_ network invalid" }
            listener?.onAdLoadFailed(this.error, "", "unknown")
            return
        }

        AdLogger.log("IKNativeController_") { "loadAndShowBackupAd_ loadSingleAdTimeout" }
        // The display outcome is reported through BackupAdShowCallback, which gets the listener,
        // the chosen loader and the script name.
        adLoader.loadDisplayAd(
            NativeAdController.dispatcherScope,
            scriptName,
            supportedAdUnitDto,
            BackupAdShowCallback(listener, adLoader, scriptName)
        )
    }
}
