/*
 * Shows a loaded rewarded ad and ignores the coroutine scope it is given. It takes the ad found by
 * findLoadedAd(8) and, if none is usable, reports a failed show to the callback. Otherwise it
 * attaches a paid-event listener and a RewardedFullScreenCallback, then shows the ad. The reward
 * is reported to the callback together with the ad's uuid.
 */
package com.dortalor.sdk.ik_sdk.admanager

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.reward.RewardAdCallback
import kotlinx.coroutines.CoroutineScope

public class RewardedShowContinuation(
    private val adManager: AdProviderBase,
    private val callback: RewardAdCallback,
    private val adUnitId: String,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val ad = adManager.findLoadedAd(8)
        // A missing holder and a holder whose loaded ad is null are handled alike: a failed show
        // is reported and nothing is shown.
        if (ad == null || (ad.loadedAd as RewardedAd?) == null) {
            adManager.log("not valid Ad")
            callback.onAdShowFailed(
                adManager.adNetwork,
                adUnitId,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return Unit
        }
        (ad.loadedAd as RewardedAd?)?.onPaidEventListener =
            adManager.createPaidEventListener(ad.loadedAd as RewardedAd?, adUnitId)
        // Both the paid listener and the full-screen callback are set before show, so events
        // raised during display reach them.
        adManager.log("showAd start show")
        (ad.loadedAd as RewardedAd?)?.fullScreenContentCallback =
            RewardedFullScreenCallback(adManager, callback, adUnitId, ad)
        (ad.loadedAd as RewardedAd?)?.show(activity) { _: RewardItem ->
            callback.onAdRewarded(adManager.adNetwork, adUnitId, "show_", ad.uuid)
        }
        return Unit
    }
}
