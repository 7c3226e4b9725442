/*
 * Adapts AdManagerAdView ad events for a CollapsibleBannerLoader. Clicks and impressions are
 * logged and forwarded to the event listener with the tag and the loader's placement. A load
 * success or failure is logged and passed to the callback in the shared ObjectRef. Open and close
 * events are ignored.
 */
package com.dortalor.sdk.ik_sdk.admanager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import kotlin.jvm.internal.Ref

internal class CoreAdListener(
    val `this$0`: CollapsibleBannerLoader,
    val objectRef: Ref.ObjectRef<AdLoadCallback2<Any?>?>,
    val adView: AdManagerAdView,
    val listener: AdEventListener4,
    val tag: String
) : AdListener() {

    override fun onAdClicked() {
        this.`this$0`.logInfo("loadCoreAd onAdClicked")
        this.listener.onAdClicked(this.tag, this.`this$0`.placement)
    }

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(error: LoadAdError) {
        this.`this$0`.logError("loadCoreAd onAdFailedToLoad, $error")
        // Clearing the slot after onFailure or onSuccess means only the first load result reaches the
        // callback; later ones are dropped.
        this.objectRef.element?.onFailure(IKAdError(error))
        this.objectRef.element = null
    }

    override fun onAdImpression() {
        this.`this$0`.logInfo("loadCoreAd onAdImpression")
        this.listener.onAdImpression(this.tag, this.`this$0`.placement)
    }

    override fun onAdLoaded() {
        this.`this$0`.logInfo("loadCoreAd onAdLoaded")
        // Hands over the same view this listener was built with, not a new instance.
        this.objectRef.element?.onSuccess(this.adView)
        this.objectRef.element = null
    }

    override fun onAdOpened() {}
}
