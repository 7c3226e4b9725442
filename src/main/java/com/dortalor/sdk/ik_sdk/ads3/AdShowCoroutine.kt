/*
 * Shows a Tormera banner and reports the outcome to an AdEventListener4. run checks that the SDK
 * is initialized and that ActivityState holds an activity. It then builds a banner view through a
 * TormeraShowCallback tied to the same IKSdkBaseLoadedAd, so later impressions reach that ad's
 * listener. If building throws, a ShowError is tracked as a banner show-failed event and reported
 * through the show callback. Otherwise the view is shown with notch support, the loader is
 * notified and the ad's listener hears onAdShowed.
 */
package com.dortalor.sdk.ik_sdk.ads3

import app.ads4.CompositeTracker
import app.ads4.EventFactory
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
import io.tormera.sdk.AdType
import java.lang.ref.WeakReference
import tracking.track

internal class AdShowCoroutine(
    private val callback: AdEventListener4,
    private val manager: TormeraAdLoader,
    private val adUnitId: String,
) {
    suspend fun run() {
        // This early exit runs before any activity lookup or tracking, so nothing is tracked when
        // the SDK is not initialized.
        if (!TormeraAds.isInitialized) {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                "",
                manager.adType
            )
            return
        }

        // Takes the first activity in the map's iteration order, so which screen hosts the banner
        // depends on that order.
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
        val dto = IKSdkBaseLoadedAd()

        val safeActivity = WeakReference(activity).get()
        if (safeActivity == null) {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID),
                "",
                manager.adType
            )
            return
        }
        val controller = TormeraAds.logger
        val showCallback = TormeraShowCallback(
            callback = callback,
            manager = manager,
            shownAd = dto,
        )
        val log = TormeraAds.logger
        val context: Context = safeActivity.applicationContext
        val s = TormeraAds.repository
        // The repository has to be a CompositeTracker. Otherwise this cast throws
        // ClassCastException, and it sits outside the try below.
        val composite = s as CompositeTracker
        val tracker = composite.analytics

        try {
            // Checks initialization again inside the try, so a change since the first check
            // becomes a ShowError instead of a silent return.
            val controller = TormeraAds.takeIf { it.isInitialized }
            if (controller == null) {
                throw ShowError(ShowError.Type.NOT_INITIALIZED)
            }
            if (TormeraAds.state == io.tormera.sdk.AdState.INITIALIZING) {
                throw ShowError(ShowError.Type.NOT_INITIALIZED)
            }

            dto.loadedAd = controller.getBannerView(
                activity = safeActivity,
                listener = showCallback
            )
        } catch (exception: Exception) {
            // A ShowError passes through unchanged. Any other exception, such as
            // IllegalStateException("x"), becomes ShowError(INTERNAL_ERROR, "x").
            val error = if (exception is ShowError) {
                exception
            } else {
                ShowError(ShowError.Type.INTERNAL_ERROR, exception.message)
            }

            TormeraAds.logger
            val event = ShowEvents.showImpression
            val showFailed = EventFactory.showFailedEvent(error)
            tracker.track(showFailed, AdType.BANNER)

            // onShowFailed maps every ShowError to NOT_VALID_ADS_TO_SHOW's code, with the error
            // type name as the message.
            showCallback.onShowFailed(error)
            return
        }

        // Reached only when building the view did not throw; a null view is reported as
        // NOT_VALID_ADS_TO_SHOW.
        if (dto.loadedAd != null) {
            manager.log("showAd cache1")
            (dto.loadedAd as TormeraAdView?)?.show(safeActivity)
            (dto.loadedAd as TormeraAdView?)?.enableAutomaticNotchSupport(safeActivity)
            manager.notifyShown(
                data = dto,
                adUnitId = adUnitId,
                adType = "",
                callback = callback
            )
            // The banner is up in its slot: its listener hears it shown.
            dto.listener?.onAdShowed(manager.adNetwork)
        } else {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                "",
                manager.adType
            )
        }
    }
}
