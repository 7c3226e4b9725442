package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.preload.NativeController
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import h3.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Pipeline show: kiểm tra quyền hiển thị, lấy config widget, chuẩn bị layout rồi giao cho NativeController.
internal class ShowFlowCoroutine(
    private val owner: AdController,
    private val placement: String,
) {
    companion object {
        fun premiumFailMessage(): String =
            "showFail: ${IKSdkErrorCode.USER_PREMIUM}"
    }

    suspend fun run() {
        // Premium users get only the fail callback: no tracking, no session, no layout work.
        if (!PremiumChecker.canShowAds()) {
            owner.log("loadAdFS") { premiumFailMessage() }
            owner.scope.launch(Delay.main()) { owner.listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM)) }
            return
        }

        owner.track("ad_placement", placement)
        val showListener = AdEventListener(owner, placement)
        // Only GONE aborts; an INVISIBLE widget still proceeds.
        if (owner.visibility == View.GONE) {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            return
        }

        // The screen's widget config (read on IO), when it is NATIVE_FULL or NATIVE.
        val thirdDto: IKSdkProdWidgetDetailDto? = withContext(Dispatchers.IO) { FetchWidgetDetailCoroutine(owner, placement)() }
            ?.takeIf { it.adFormat == IKAdFormat.NATIVE_FULL.value || it.adFormat == IKAdFormat.NATIVE.value }

        // No saved config also ends here with NO_SCREEN_ID_AD.
        if (thirdDto == null) {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // A null enable flag counts as disabled.
        if (thirdDto.enable != true) {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            return
        }

        // Inflation is launched, not awaited, so it may finish after the steps below.
        owner.scope.launch(Delay.main()) { inflateLayout(owner) }

        owner.sessionState.screenId = placement
        owner.sessionState.adFormat = IKAdFormat.NATIVE_FULL.value
        owner.sessionState.start(placement)

        // The native ad is built into the app's layout (the widget's view); without one the
        // session already started is marked failed.
        if (owner.view == null) {
            val err = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
            owner.sessionState.recordShowError("unknown", placement, "unknown", err)
            showListener.onAdShowFail(err)
            return
        }

        NativeController.showNativeAd(placement, thirdDto, AdShowListener4(owner, placement, showListener, false), true, true)
    }
}
