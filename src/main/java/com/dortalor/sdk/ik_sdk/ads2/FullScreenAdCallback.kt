/*
 * Turns the full-screen events of one house open ad into ShowAdCallback calls. Each event passes
 * on the loader's adNetwork and adKey along with the placement. The shown, impression and closed
 * events also carry the loaded entry's uuid. The shown, dismissed and failed events are written to
 * the loader's log before they are forwarded.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoader2

/**
 * Hands the full-screen events of one house open ad, shown on [placement], to [callback], tagged
 * with the loader's network and the loaded ad's id.
 */
internal class FullScreenAdCallback(
    private val loader: AdLoader2,
    private val callback: ShowAdCallback,
    private val placement: String,
    private val entry: IKSdkBaseLoadedAd,
) : DortaLorAdFullScreenCallback {
    override fun onAdShowed() {
        loader.log("showAd onAdShowed")
        callback.onAdShowed(loader.adNetwork, placement, loader.adKey, 0, entry.uuid)
    }

    /**
     * The adId given here is not passed on; the callback gets the entry's uuid instead.
     */
    override fun onAdImpression(adId: String) =
        callback.onAdImpression(loader.adNetwork, placement, loader.adKey, entry.uuid)

    override fun onAdDismissed() {
        loader.log("showAd onAdDismissed")
        callback.onAdClosed(loader.adNetwork, placement, loader.adKey, entry.uuid)
    }

    override fun onAdFailedToShow(error: DortaLorAdError) {
        loader.log("showAd onAdFailedToShow, $error")
        // A null error code is reported as -1 and a null message as an empty string; this event
        // carries no uuid.
        callback.onAdShowFailed(loader.adNetwork, placement, loader.adKey, IKAdError(error.code ?: -1, error.message.orEmpty()))
    }
}
