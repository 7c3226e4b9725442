/*
 * Forwards AppLovin MAX interstitial events to the SDK's own callbacks. On a successful load it
 * wraps the ad, stores it in the shared adRef, hands it once to the pending AdLoadCallback in
 * callbackRef, then clears that callback and detaches from the MaxInterstitialAd. A load failure
 * takes the same clear-and-detach path with an IKAdError. Show events go to the loaded ad's
 * listener, or to owner.currentAd when no listener is set.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class InterstitialAdListener(
    private val owner: MaxInterstitialAdapter,
    private val adRef: Ref.ObjectRef<Any?>,
    private val slotIndex: Int,
    private val interstitialAd: MaxInterstitialAd,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val placement: String
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        owner.log("loadCoreAd onAdLoaded")
        // adRef is shared with the caller, so the show callbacks below read the same wrapper that
        // was passed to onLoaded.
        adRef.element = owner.buildLoadedAd(slotIndex, interstitialAd, adUnit)
        callbackRef.element?.let {
            (it as AdLoadCallback).onLoaded(owner, scope, adRef.element as IKSdkBaseLoadedAd?, placement)
        }
        // Nulling the callback means a later load event cannot notify the loader a second time.
        callbackRef.element = null
        interstitialAd.setListener(null)
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        // The ad's own listener wins, and the adapter's currentAd is used only when that listener
        // is null.
        val cb = ((adRef.element as IKSdkBaseLoadedAd?)?.listener ?: owner.currentAd)
        cb?.onAdHidden(owner.adNetwork)
        (adRef.element as IKSdkBaseLoadedAd?)?.listener = null
    }

    override fun onAdClicked(ad: MaxAd) {
        val cb = ((adRef.element as IKSdkBaseLoadedAd?)?.listener ?: owner.currentAd)
        cb?.onAdClicked(owner.adNetwork)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        owner.logError("loadCoreAd onAdFailedToLoad, $adUnitId")
        callbackRef.element?.let {
            (it as AdLoadCallback).onFailed(owner, IKAdError(error), placement)
        }
        // Same reset as on success, so a load reports either success or failure, and only once.
        callbackRef.element = null
        interstitialAd.setListener(null)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val cb = ((adRef.element as IKSdkBaseLoadedAd?)?.listener ?: owner.currentAd)
        cb?.onAdShowFailed(owner.adNetwork, IKAdError(error))
    }
}
