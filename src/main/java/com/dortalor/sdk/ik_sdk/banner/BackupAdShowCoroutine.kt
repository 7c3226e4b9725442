/*
 * Shows a backup banner when the main show path has failed. It takes the backup adapter from
 * AdController, picks one of its ad units, maps the adapter's network to a loader and hands the
 * load to that loader on AdController.adsScope. If any of these steps finds nothing usable, it
 * calls onAdShowFail with the error given to the constructor, an empty script name and "unknown"
 * as the network, and starts no load.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.loader.BackupLoadListener
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons

class BackupAdShowCoroutine(
    private val listener: AdEventListener4?,
    private val error: IKAdError,
    private val scriptName: String,
) {
    suspend fun showBackupAd() {
        val adapterDto = AdController.backupAdapter()
        // A disabled adapter is handled the same way as a missing one.
        if (adapterDto == null || !adapterDto.enable) {
            AdLogger.log("BannerInlineController_") { "loadAndShowBackupAd_ onAdShowFail" }
            listener?.onAdShowFail(error, "", "unknown")
            return
        }
        // By default the first unit not labelled "nfx" is used; a null adData list gives null
        // here.
        var adUnit = adapterDto.adData?.firstOrNull { it.label != "nfx" }
        // With the flag set and pending data present, the "nfx" unit is used instead
        if (NotificationIcons.fromNotification && NotificationIcons.notificationData != null) {
            // This replaces any unit already found, so with no "nfx" unit present the result is
            // null and the show fails below.
            adUnit = adapterDto.adData?.firstOrNull { it.label == "nfx" }
        }
        if (adUnit == null) {
            listener?.onAdShowFail(error, "", "unknown")
            AdLogger.log("BannerInlineController_") { "loadAndShowBackupAd_ onAdShowFail_ other ad invalid" }
            return
        }

        // Only these four networks have a loader here; AD_IK, which the preload path accepts,
        // falls to null.
        val loader = when (adapterDto.adNetwork) {
            AdNetwork.AD_MOB.value -> AdController.bannerInlineLoader.value
            AdNetwork.AD_MANAGER.value -> AdController.bannerSizeLoader.value
            AdNetwork.AD_MAX.value -> AdController.maxLoader.value
            AdNetwork.AD_FAIR_BID.value -> AdController.fairBidLoader.value
            else -> null
        }
        if (loader == null) {
            AdLogger.log("BannerInlineController_") { "loadAndShowBackupAd_ onAdShowFail_ network invalid" }
            listener?.onAdShowFail(error, "", "unknown")
            return
        }
        AdLogger.log("BannerInlineController_") { "loadAndShowBackupAd_ loadSingleAdTimeout" }
        // The result is reported through BannerLoadListener2, which gets the listener and the
        // chosen loader; a banner that the loader already holds counts as loaded, a failure tries Tormera.
        loader.loadBackupAd(
            AdController.adsScope,
            adUnit,
            BackupLoadListener(BannerLoadListener2(scriptName, listener, loader), AdController)
        )
    }
}
