package com.dortalor.sdk.ik_sdk.ads4

import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.preload.NativeController
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import h3.Delay
import kotlinx.coroutines.launch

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
            owner.dispatch("loadAdFS") { premiumFailMessage() }
            owner.scope.launch(Delay.main()) { owner.listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM)) }
            return
        }

        owner.track("ad_placement", placement)
        val showListener = AdEventListener(owner, placement)
        // Only GONE aborts; an INVISIBLE or null anchor view still proceeds.
        if (owner.anchorView?.visibility == View.GONE) {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            return
        }

        // Thử config NATIVE_FULL trước, không có thì dùng NATIVE.
        val thirdDto: IKSdkProdWidgetDetailDto? =
            owner.repository.value?.fetchDto(placement, IKAdFormat.NATIVE_FULL)
                ?: owner.repository.value?.fetchDto(placement, IKAdFormat.NATIVE)

        // A null repository also ends here with NO_SCREEN_ID_AD.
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
        owner.scope.launch(Delay.main()) { InflateLayoutLambda(owner).run() }

        owner.session.placement = placement
        owner.session.format = "native_full"
        owner.session.start(placement)

        // An existing widgetLayout is reused, and a newly created one is cached below for later
        // shows. If neither exists, the session already started is marked failed.
        val widgetLayout = owner.widgetLayout ?: owner.createWidgetLayout() ?: run {
            val err = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
            owner.session.fail("unknown", placement, "unknown", err)
            showListener.onAdShowFail(err)
            return
        }
        owner.widgetLayout = widgetLayout

        NativeController.showNativeAd(placement, thirdDto, AdRepository2(owner, placement, showListener, thirdDto), true, true)
    }
}
