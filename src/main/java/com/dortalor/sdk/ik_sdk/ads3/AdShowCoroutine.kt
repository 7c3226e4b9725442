package com.dortalor.sdk.ik_sdk.ads3

import app.ads4.CompositeTracker
import app.ads4.EventFactory
import adcore.TormeraSdk
import app.ads4.SdkState
import app.ads4.ShowEvents
import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import io.tormera.sdk.TormeraAdView
import io.tormera.sdk.TormeraAds
import io.tormera.sdk.ShowError
import io.tormera.sdk.b0_2
import java.lang.ref.WeakReference
import tracking.Lists

internal class AdShowCoroutine(
    private val callback: AdEventListener4,
    private val manager: TormeraAdapter,
    private val adUnitId: String,
) {
    /**
     * Fails with NOT_VALID_ADS_TO_SHOW when the flag is unset, and with CONTEXT_NOT_VALID when no
     * tracked activity exists.
     */
    suspend fun run() {
        if (!AdState.notificationManager) {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                "",
                manager.adType
            )
            return
        }

        val activity =
            ActivityState.activities.values.firstOrNull()
        if (activity == null) {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID),
                "",
                manager.adType
            )
            return
        }
        val dto = IKSdkBaseLoadedAd<TormeraAdView>()

        val safeActivity = WeakReference(activity).get()
        if (safeActivity == null) {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID),
                "",
                manager.adType
            )
            return
        }
        val controller = TormeraSdk.logConfig
        val showCallback = TormeraShowCallback(
            callback = callback,
            manager = manager
        )
        val log = TormeraSdk.logConfig
        // The banner view is built with the activity itself; tracking uses the application
        // context.
        val context: Context = safeActivity.applicationContext
        val events = SdkState.bannerStorage
        val s = com.bumptech.glide.d_2.U(context)
        val composite = s as CompositeTracker
        val tracker = composite.analytics

        // A missing controller or a still-initializing SDK is reported as NOT_INITIALIZED; any
        // other exception becomes INTERNAL_ERROR with its message.
        try {
            val controller = TormeraSdk.controller
            if (controller == null) {
                throw ShowError(ShowError.Type.NOT_INITIALIZED)
            }
            if (TormeraSdk.state == TormeraAds.Companion.a.INITIALIZING) {
                throw ShowError(ShowError.Type.NOT_INITIALIZED)
            }

            dto.loadedAd = controller.getBannerView(
                context = safeActivity,
                callback = showCallback
            )
        } catch (exception: Exception) {
            val error = if (exception is ShowError) {
                exception
            } else {
                ShowError(ShowError.Type.INTERNAL_ERROR, exception.message)
            }

            TormeraSdk.logConfig
            val event = ShowEvents.showImpression
            val showFailed = EventFactory.showFailedEvent(error)
            // The failure is tracked as a banner event before the callback hears of it.
            Lists.track(tracker, showFailed, b0_2.BANNER)

            showCallback.onShowFailed(error)
        }

        // After a caught failure loadedAd stays null, so the callback also receives
        // NOT_VALID_ADS_TO_SHOW as a second failure.
        if (dto.loadedAd != null) {
            manager.log("showAd cache1")
            dto.loadedAd?.show(safeActivity)
            dto.loadedAd?.enableAutomaticNotchSupport(safeActivity)
            // Runs only when a view was built and shown.
            manager.notifyShown(
                data = dto,
                adUnitId = adUnitId,
                adType = "",
                callback = callback
            )
        } else {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                "",
                manager.adType
            )
        }
    }
}
