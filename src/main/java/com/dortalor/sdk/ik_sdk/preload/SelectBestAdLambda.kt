/*
 * Picks the best ad that has already loaded, notifies its network controller through loadBest, and
 * wraps the ad with its priorities in an AdObjectHolder; it returns null when nothing is loaded.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlinx.coroutines.CoroutineScope
import model.AdObjectHolder

class SelectBestAdLambda : suspend (CoroutineScope) -> AdObjectHolder? {
    override suspend fun invoke(scope: CoroutineScope): AdObjectHolder? {
        val list = NativeController.getLoadedAdList()
        // Lower values win, with showPriority compared first and adPriority used only on ties:
        // (show 1, ad 5) beats (show 2, ad 0).
        val bestAd = list.minWithOrNull(
            compareBy<IKSdkBaseLoadedAd>({ it.showPriority }, { it.adPriority })
        ) ?: return null

        // Networks outside these three get no loadBest call, but the ad is still returned.
        when (bestAd.adNetwork) {
            AdNetwork.AD_MOB.value -> NativeController.adMobController.loadBest(bestAd)
            AdNetwork.AD_MANAGER.value -> NativeController.adManagerController.loadBest(bestAd)
            AdNetwork.AD_MAX.value -> NativeController.maxController?.loadBest(bestAd)
        }

        return AdObjectHolder(bestAd, SDKAdPriorityDto(bestAd.adNetwork, bestAd.adPriority, bestAd.showPriority))
    }
}
