package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.admanager.NativeAdProvider
import com.dortalor.sdk.ik_sdk.ad.AdLoader3
import com.dortalor.sdk.ik_sdk.ads7.AdMobController
import com.dortalor.sdk.ik_sdk.bootstrap.AdCache
import com.dortalor.sdk.ik_sdk.bootstrap.NativeAdAdapterLookup
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import app.dispatch2.ProviderIndex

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
        val entry = AdCache.interAdapter
        val configDto = vk.h_2.U(NativeAdAdapterLookup(null), vm.o0_2.a)
        // A missing config is treated the same as a disabled one.
        if (configDto == null || !configDto.enable) {
            AdLogger.log("IKNativeController_", ProviderIndex(3))
            owner?.onAdShowFail(error, "", "unknown")
            return
        }

        // Launches from a notification use the "nfx" unit, all others skip it
        val adItem = if (NotificationIcons.fromNotification && AdPreloader.notificationData != null) {
            configDto.adData?.firstOrNull { it.label == "nfx" }
        } else {
            configDto.adData?.firstOrNull { it.label != "nfx" }
        }

        // A null adData list, or one with no entry of the wanted label, ends the fallback here.
        if (adItem == null) {
            owner?.onAdShowFail(error, "", "unknown")
            AdLogger.log("IKNativeController_", ProviderIndex(0))
            return
        }

        // Only AdMob, AdMax and Ad Manager are handled, and any other network value gives null. A
        // cast throws if the stored loader is of another type.
        val loader: NativeAdController? = when (configDto.adNetwork) {
            AdNetwork.AD_MOB.value -> AdPreloader.adMobLoader.value as AdMobController
            AdNetwork.AD_MAX.value -> AdPreloader.adMaxLoader.value as AdLoader3
            AdNetwork.AD_MANAGER.value -> AdPreloader.adManagerLoader.value as NativeAdProvider
            else -> null
        }

        if (loader == null) {
            AdLogger.log("IKNativeController_", ProviderIndex(1))
            owner?.onAdShowFail(error, "", "unknown")
            return
        }

        AdLogger.log("IKNativeController_", ProviderIndex(2))
        // BackupAdListener receives the same loader, so the ad is shown by the controller that
        // loaded it.
        loader.loadSingleAd(AdPreloader.scope, placement, adItem, BackupAdListener(owner, loader, placement))
    }

    companion object {
        fun logOtherAdInvalid() = "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"

        fun logNetworkInvalid(): String = "loadAndShowBackupAd_ onAdShowFail_ network invalid"

        fun logShowFailed(): String = "loadAndShowBackupAd_ onAdShowFail"

        fun logLoadTimeout(): String = "loadAndShowBackupAd_ loadSingleAdTimeout"
    }
}
