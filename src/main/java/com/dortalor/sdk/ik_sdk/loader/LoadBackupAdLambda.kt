/*
 * Starts loading a backup open ad through the owner's backup adapter and reports the outcome to
 * the delegate. The checks run in order: PremiumChecker, whether the adapter exists and is
 * enabled, the ad unit, preload, then the network. The first check to fail reports an error and
 * stops. The loader reports back through BackupLoadListener.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdsScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.startup.NotificationIcons
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.CoroutineScope

internal class LoadBackupAdLambda(
    private val delegate: AdLoadListener,
    private val owner: AdCacheManager,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        if (PremiumChecker.canShowAds().not()) {
            delegate.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            owner.log("loadBackupAd") { "fail USER_PREMIUM" }
            return
        }
        val adapter = owner.backupAdapter()
        if (adapter == null || adapter.enable.not()) {
            delegate.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            owner.log("loadBackupAd") { "fail NO_DATA_TO_LOAD_AD" }
            return
        }

        val listener = BackupLoadListener(
            delegate = delegate,
            owner = owner
        )
        val data = adapter.adData
        val defaultUnit = data?.find { it.label != "nfx" }
        // The "nfx" unit is used only when the flag is set and the owner has a handler
        val adUnit = if (NotificationIcons.fromNotification && NotificationIcons.notificationData != null) {
            // There is no fallback to defaultUnit here, so if no unit is labelled "nfx" this gives
            // null and the load fails.
            adapter.adData?.find { it.label == "nfx" }
        } else {
            defaultUnit
        }

        if (adUnit == null) {
            // This failure goes straight to the delegate with no log line, unlike the USER_PREMIUM
            // and adapter checks above.
            delegate.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        } else {
            if (adapter.enablePreload != true) {
                // This is routed through the listener so it gets logged. DISABLE_PRELOAD is not
                // READY_CURRENT_AD, so the delegate receives it as a failure.
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
                return
            }

            owner.log("loadBackupAd") {
                "start load ${adapter.adNetwork}"
            }
            // AD_FAIR_BID and AD_IK reuse the OPEN_MAX_BACKUP script name, and an unknown network
            // fails with NO_DATA_TO_LOAD_AD.
            val (loader, scriptName) = when (adapter.adNetwork) {
                AdNetwork.AD_MOB.value -> owner.adMobAd to AdsScriptName.OPEN_ADMOB_BACKUP
                AdNetwork.AD_MANAGER.value -> owner.adManagerAd to AdsScriptName.OPEN_ADMANAGER_BACKUP
                AdNetwork.AD_MAX.value -> owner.maxAd to AdsScriptName.OPEN_MAX_BACKUP
                AdNetwork.AD_FAIR_BID.value -> owner.fairBidAd to AdsScriptName.OPEN_MAX_BACKUP
                AdNetwork.AD_IK.value -> owner.placeholderAd to AdsScriptName.OPEN_MAX_BACKUP
                else -> {
                    listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                    return
                }
            }
            // If the chosen loader is null, nothing is loaded and no listener callback fires. The
            // unit is passed with a second value of 0, and a missing showPriority becomes 0.
            loader?.loadBackupAd(
                scope = scope,
                adUnit = IKAdUnitDto(adUnit.adUnitId, 0),
                adsScriptName = scriptName.value,
                priority = adapter.showPriority ?: 0,
                listener = listener
            )
        }
    }

}
