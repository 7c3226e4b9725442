/*
 * Shows one banner taken from the manager's cache when its loaded object is a BannerView;
 * otherwise it reports a load failure with NOT_VALID_ADS_TO_SHOW to the callback.
 */
package com.dortalor.sdk.ik_sdk.ad_show

import com.fyber.fairbid.ads.banner.BannerView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4

internal class CachedBannerShower(
    private val manager: BannerAdManager,
    private val unitId: String,
    private val callback: AdEventListener4,
) {
    suspend fun show() {
        val cached = manager.takeAd(8)
        val bv = cached?.loadedAd as BannerView?

        if (bv != null && cached != null) {
            manager.log("showAd cache1")
            manager.showAd(cached, unitId, "", callback)
        } else {
            // An empty cache and a non-banner ad both land here, reported as a load failure rather
            // than a show failure.
            val err = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            callback.onAdLoadFail(err, "", manager.adNetwork)
        }
    }
}
