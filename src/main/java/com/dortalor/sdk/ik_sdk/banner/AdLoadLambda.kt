/*
 * Chooses a banner loader for a widget from its ad-priority list and passes display to
 * AdController, holding AdController's shared mutex for the whole run. An empty priority list goes
 * to AdController.fallback, as does a network with no matching loader. Once showAdWith has run and
 * its job has finished, a loadAd call follows with a listener that ignores its callbacks.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadWithPriorities(
    widgetDetail: IKSdkProdWidgetDetailDto,
    forceReload: Boolean,
    listener: AdEventListener4?,
    scriptName: String?,
    showAd: Boolean
) {
    // The lock is released only in the finally block, so fallback and showAdWith both run while it
    // is held, including on the early returns.
    val mutexInstance = AdController.mutex.value
    mutexInstance.lock()
    try {
        val adSize = widgetDetail.adSize
        // minWithOrNull returns null on an empty list. With entries (show 2, ad 1) and (show 1, ad
        // 5) it picks the second, because showPriority is compared before adPriority.
        val priorities = AdController.selectPriorities(adSize, forceReload)

        // Lấy cấu hình có showPriority nhỏ nhất, sau đó tới adPriority
        val firstActivePriority = priorities.minWithOrNull(
            compareBy<SDKAdPriorityDto>(
                { it.showPriority },
                { it.adPriority }
            )
        )

        if (firstActivePriority == null) {
            // Không có cấu hình nào → fallback
            AdController.fallback(forceReload, listener, scriptName, showAd, widgetDetail)
            return
        }

        val adNetworkName = firstActivePriority.adNetwork

        // Chọn loader theo mạng quảng cáo
        val bannerLoader: AdSizeUtils? = when (adNetworkName) {
            AdNetwork.AD_MOB.value -> AdController.bannerInlineLoader.value
            AdNetwork.AD_MANAGER.value -> AdController.bannerSizeLoader.value
            AdNetwork.AD_MAX.value -> AdController.maxLoader.value
            AdNetwork.AD_FAIR_BID.value -> AdController.fairBidLoader.value
            AdNetwork.AD_IK.value -> AdController.ikLoader.value
            else -> null
        }

        if (bannerLoader == null) {
            AdController.fallback(forceReload, listener, scriptName, showAd, widgetDetail)
            return
        }

        // Chờ job kết thúc rồi mới gọi loadAd
        val asyncAction = launch {
            // The job only suspends until it is cancelled, so the join below waits until
            // asyncAction, which is handed to showAdWith, gets cancelled. Until then this function
            // and the held lock stay suspended.
            awaitCancellation()
        }
        AdController.showAdWith(bannerLoader, scriptName, listener, widgetDetail, asyncAction)
        asyncAction.join()
        AdController.loadAd(scriptName, NoOpAdLoadListener2())
    } finally {
        mutexInstance.unlock()
    }
}
