/*
 * Runs a banner show in stages: a premium gate, a visibility gate, session tracking, and a
 * widget-config lookup with a default, before handing off to controller.showBanner. The two gate
 * failures notify the listeners directly through launchSafe and change no flags. A disabled config
 * instead goes through AdEventListener2, which also updates the flags and tracks show_failed.
 */
package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.utils.launchSafe

internal suspend fun showBanner(controller: AdController) {
    val listener = AdEventListener2(controller)

    // If PremiumChecker.check() returns false, USER_PREMIUM is reported and the function returns
    // before any pre_show tracking or session updates.
    if (!PremiumChecker.check()) {
        controller.log("loadSAWAd") { "showFail: ${IKSdkErrorCode.USER_PREMIUM}" }
        controller.scope.launchSafe {
            controller.listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            controller.fallbackListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        }
        return
    }

    // Only GONE stops the show; an INVISIBLE banner or a null bannerView continues.
    if (controller.bannerView?.visibility == View.GONE) {
        controller.log("loadSAWAd") { "showFail: ${IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE}" }
        controller.scope.launchSafe {
            controller.listener?.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            controller.fallbackListener?.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        }
        return
    }

    controller.track("pre_show", controller.adUnitId)
    controller.adSessionState.adUnitId = controller.adUnitId
    controller.adSessionState.adType = "banner"
    controller.adSessionState.isReady = false
    controller.adSessionState.track(controller.adUnitId)

    // The default dto is used when remoteConfig holds no value or fetchWidgetDetail returns null.
    val prodWidgetDetailDto =
        controller.remoteConfig.value?.fetchWidgetDetail(
            controller.adUnitId,
            IKAdFormat.BANNER
        )
            ?: IKSdkProdWidgetDetailDto(
                controller.adUnitId,
                IKAdFormat.BANNER.value,
                null,
                false,
                true
            )

    // onPrepare and hideSession run even when the widget turns out to be disabled.
    controller.onPrepare()
    controller.hideSession()

    // A null enable is treated the same as false.
    if (prodWidgetDetailDto.enable != true) {
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }

    controller.showBanner(
        adUnitId = controller.adUnitId,
        callback = listener,
        dto = prodWidgetDetailDto
    )
}
