/*
 * Shows one app-open ad taken from the controller and reports the result through the show
 * callback. run() takes an ad and reports failure if none is usable. Otherwise it attaches a
 * revenue listener and an AppOpenShowListener, then calls showAd. The dismiss and failure paths
 * reach the companion helpers through lambdas stored in Ref holders. Both helpers reset the
 * showing flag, destroy the ad, detach its listeners and clear the controller's loaded state. The
 * dismiss helper reports before this cleanup and the failure helper reports after it.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.ads.MaxAppOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import kotlin.jvm.internal.Ref

internal class ShowAppOpenCoroutine(
    val controller: AppOpenController,
    val showCallback: ShowAdCallback,
    val placement: String
) {
    suspend fun run() {
        // A null ad or a null loadedAd leads to the not-valid failure below. A non-null loadedAd
        // of another type would make the cast throw instead.
        val ad = controller.takeAd(4)
        val appOpenAd = ad?.loadedAd as MaxAppOpenAd?
        if (ad == null || appOpenAd == null) {
            showCallback.onAdShowFailed(controller.adNetwork, placement, "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            controller.log("not valid Ad")
            return
        }
        (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(controller.createRevenueListener(placement))

        controller.log("showAd start show")
        val onDismissRef = Ref.ObjectRef<(() -> Unit)?>()
        onDismissRef.element = { onAdShown(controller, showCallback, placement, ad) }
        val onFailRef = Ref.ObjectRef<((IKAdError?) -> Unit)?>()
        onFailRef.element = { error -> onAdShowFailed(controller, ad, showCallback, placement, error) }
        (ad.loadedAd as MaxAppOpenAd?)?.setListener(
            AppOpenShowListener(controller, showCallback, placement, ad, onDismissRef, onFailRef)
        )
        // The controller's event listener is set before showAd, so it is already in place for
        // events raised while the ad displays.
        controller.adEventListener = ad.listener
        (ad.loadedAd as MaxAppOpenAd?)?.showAd()
    }

    companion object {
        private fun onAdShown(
            controller: AppOpenController,
            adEventListener: ShowAdCallback,
            placement: String,
            ad: IKSdkBaseLoadedAd
        ) {
            controller.setShowing(false)
            // The tag joins "show__" with the ad priority; for example, priority 2 gives
            // "show__2".
            adEventListener.onAdClosed(
                controller.adNetwork,
                placement, "show__${ad.adPriority}",
                ad.uuid
            )
            (ad.loadedAd as MaxAppOpenAd?)?.destroy()
            (ad.loadedAd as MaxAppOpenAd?)?.setListener(null)
            (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
            controller.clearLoaded()
            // Nulling loadedAd keeps this holder from reaching the destroyed ad object again.
            ad.loadedAd = null
        }

        private fun onAdShowFailed(
            controller: AppOpenController,
            ad: IKSdkBaseLoadedAd,
            adEventListener: ShowAdCallback,
            placement: String,
            adError: IKAdError?
        ) {
            controller.setShowing(false)
            (ad.loadedAd as MaxAppOpenAd?)?.destroy()
            (ad.loadedAd as MaxAppOpenAd?)?.setListener(null)
            (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
            controller.clearLoaded()
            ad.loadedAd = null
            // When no error is passed in, a SHOWING_FAIL error is built whose message is the
            // controller's network name, a space, then the error code's message.
            val err = IKSdkErrorCode.SHOWING_FAIL
            adEventListener.onAdShowFailed(
                controller.adNetwork,
                placement,
                "show__${ad.adNetwork}_${ad.adPriority}",
                adError ?: IKAdError(
                    err.code,
                    controller.adNetwork + " " + err.message
                )
            )
        }
    }
}
