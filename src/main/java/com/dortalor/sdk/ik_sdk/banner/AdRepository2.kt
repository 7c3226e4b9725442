package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.admanager.CollapsibleBannerLoader
import com.dortalor.sdk.ik_sdk.ads7.PlayerResourceBuilder
import com.dortalor.sdk.ik_sdk.db.getSdkBannerCollapse
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The collapsible banner's controller (IKBannerCollapseC): its config, the banner collapse table
 * that the SDK's start saves from the remote config, and the collapsible loaders of Ad Manager and
 * AdMob, which ask the network for a unit's banner as collapsible. [CollapseAdsShowJob] tries the
 * config's units one by one.
 */
object AdRepository2 {
    private val adManagerLoader by lazy { CollapsibleBannerLoader() }
    private val adMobLoader by lazy { PlayerResourceBuilder() }

    /** The collapsible banner's config (read off the main thread); null when none is saved. */
    suspend fun loadDto(): IKSdkBannerCollapseDto? = withContext(Dispatchers.IO) { getSdkBannerCollapse() }

    /**
     * Loads [adUnit] of [adNetworkName] as a collapsible banner for [scriptName] and waits for the
     * outcome: a loaded banner goes to [callback], which shows it, and the answer is true; a failed
     * load, or a network without a collapsible loader, answers false (the next unit is tried).
     * The banner's clicks and impressions reach [callback] too.
     */
    suspend fun showAdUnit(
        widgetDetail: IKSdkProdWidgetDetailDto,
        scriptName: String,
        adNetworkName: String,
        adUnit: IKAdUnitDto,
        callback: AdEventListener4,
    ): Boolean {
        val outcome = CompletableDeferred<Boolean>()
        val listener = object : AdEventListener {
            override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
                if (outcome.complete(true)) callback.onAdLoaded(adData, scriptName, adNetworkName)
            }

            override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
                outcome.complete(false)
            }

            override fun onAdClicked(scriptName: String, adNetworkName: String) = callback.onAdClicked(scriptName, adNetworkName)

            override fun onAdImpression(scriptName: String, adNetworkName: String) = callback.onAdImpression(scriptName, adNetworkName)
        }
        when (adNetworkName) {
            AdNetwork.AD_MANAGER.value -> adManagerLoader.loadAd(adUnit, widgetDetail, scriptName, listener)
            AdNetwork.AD_MOB.value -> adMobLoader.loadAd(adUnit, widgetDetail, scriptName, listener)
            else -> return false
        }
        return outcome.await()
    }
}
