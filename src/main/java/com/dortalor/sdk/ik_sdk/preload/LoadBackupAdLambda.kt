package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.loader.BackupLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

internal class LoadBackupAdLambda(
    private val owner: AdEventListener4?,
    private val error: IKAdError,
    private val placement: String,
) {

    /**
     * Every early exit calls onAdShowFail on the owner, if there is one, and returns. A load
     * starts only when there is an enabled config, a matching ad item and a supported network.
     */
    suspend fun invoke() {
        val configDto = NativeController.backupAdapter()
        // A missing config is treated the same as a disabled one.
        if (configDto == null || !configDto.enable) {
            AdLogger.log("IKNativeController_") { logShowFailed() }
            owner?.onAdShowFail(error, "", "unknown")
            return
        }

        // Launches from a notification use the "nfx" unit, all others skip it
        val adItem = if (NotificationIcons.fromNotification && NotificationIcons.notificationData != null) {
            configDto.adData?.firstOrNull { it.label == "nfx" }
        } else {
            configDto.adData?.firstOrNull { it.label != "nfx" }
        }

        // A null adData list, or one with no entry of the wanted label, ends the fallback here.
        if (adItem == null) {
            owner?.onAdShowFail(error, "", "unknown")
            AdLogger.log("IKNativeController_") { logOtherAdInvalid() }
            return
        }

        // Only AdMob, AdMax and Ad Manager are handled, and any other network value gives null.
        val loader: NativeAdController? = when (configDto.adNetwork) {
            AdNetwork.AD_MOB.value -> NativeController.adMobController
            AdNetwork.AD_MAX.value -> NativeController.maxController
            AdNetwork.AD_MANAGER.value -> NativeController.adManagerController
            else -> null
        }

        if (loader == null) {
            AdLogger.log("IKNativeController_") { logNetworkInvalid() }
            owner?.onAdShowFail(error, "", "unknown")
            return
        }

        AdLogger.log("IKNativeController_") { logLoadTimeout() }
        // BackupAdListener receives the same loader, so the ad is shown by the controller that
        // loaded it; an ad that the loader already holds counts as loaded.
        loader.loadBackupAd(
            NativeController.scope, adItem,
            BackupLoadListener(BackupAdListener(owner, loader, placement), NativeController)
        )
    }

    companion object {
        fun logOtherAdInvalid() = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"

        fun logNetworkInvalid(): String = "loadAndShowBackupAd_ onAdShowFail_ network invalid"

        fun logShowFailed(): String = "loadAndShowBackupAd_ onAdShowFail"

        fun logLoadTimeout(): String = "loadAndShowBackupAd_ loadSingleAdTimeout"
    }
}
