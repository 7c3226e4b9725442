/*
 * Shows a collapsible banner by trying, in priority order, each ad unit from the Ad Manager and
 * AdMob adapters returned by AdRepository2. The run checks premium status and gathers the matching
 * adapters. It then sorts their units on a background dispatcher with SortedAdUnitCollector and
 * calls AdRepository2.showAdUnit for each unit until one call returns true. Events from the unit
 * pass through DelegatingAdListener to a CollapseAdCallback that wraps the controller. Every early
 * exit reports one onAdShowFail and then logs it.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.ads4.AdShowListener4
import com.dortalor.sdk.ik_sdk.startup.AdLogger
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollapseAdsShowJob(
    private val controller: AdShowListener4,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val scriptName: String,
) {
    suspend fun run() {
        // For premium users, USER_PREMIUM goes straight to the controller rather than through a
        // CollapseAdCallback, because that callback is only built afterwards.
        if (!PremiumChecker.canShowAds()) {
            controller.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM), "", "unknown")
            AdLogger.log("IKBannerCollapseC") { premiumLogMessage() }
            return
        }

        AdLogger.run {
            AdLogger.log("IKBannerCollapseC") { enableLogMessage(widgetDetail) }
        }

        val listener = CollapseAdCallback(
            key = scriptName,
            host = controller,
            dto = widgetDetail,
        )

        // A null DTO or a null adapter list yields null here, and the next check treats that the
        // same as an empty list.
        val collapseAdapters = AdRepository2.loadDto()?.adapters?.filter {
            // Only adapters whose network string equals the Ad Manager or AdMob value are kept.
            it.adNetwork in listOf(AdNetwork.AD_MANAGER.value, AdNetwork.AD_MOB.value)
        }

        if (collapseAdapters.isNullOrEmpty()) {
            listener.onAdShowFail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
                "",
                "unknown"
            )
            AdLogger.log("IKBannerCollapseC") { noAdFromServerLogMessage() }
            return
        }

        // Sorting runs on Dispatchers.Default, and run continues in its caller's context
        // afterwards.
        val sortedUnits = withContext(Dispatchers.Default) {
            SortedAdUnitCollector(collapseAdapters).collect()
        }

        // Adapters can have null or empty adData, so an empty unit list is reported separately
        // from an empty adapter list.
        if (sortedUnits.isEmpty()) {
            listener.onAdShowFail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
                "",
                "unknown"
            )
            AdLogger.log("IKBannerCollapseC") { noAdFromServerLogMessage2() }
            return
        }

        // Try the ad units in sorted order until one is shown.
        for ((networkName, _, adUnit) in sortedUnits) {
            // Each attempt gets a fresh DelegatingAdListener around the same CollapseAdCallback. A
            // false return moves on to the next unit, and the priority value is not used here.
            if (
                AdRepository2.showAdUnit(
                    widgetDetail = widgetDetail,
                    scriptName = scriptName,
                    adNetworkName = networkName,
                    adUnit = adUnit,
                    callback = DelegatingAdListener(listener)
                )
            ) {
                return
            }
        }

        // Reached only when every unit's show call returned false.
        listener.onAdShowFail(
            IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
            "",
            "unknown"
        )
        AdLogger.log("IKBannerCollapseC") { noAdFromServerLogMessage3() }
    }

    companion object {
        fun premiumLogMessage(): String =
            "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.USER_PREMIUM

        fun enableLogMessage(dto: IKSdkProdWidgetDetailDto): String =
            "showAdsCollapse_ enable=" + dto.enable + " "

        fun noAdFromServerLogMessage(): String =
            "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.NO_AD_FROM_SERVER

        fun noAdFromServerLogMessage2(): String =
            "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.NO_AD_FROM_SERVER

        fun noAdFromServerLogMessage3(): String =
            "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.NO_AD_FROM_SERVER
    }
}
