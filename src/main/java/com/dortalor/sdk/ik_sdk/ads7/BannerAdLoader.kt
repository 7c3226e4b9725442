/*
 * Loads one AdMob banner a request: loadCoreAd gets the context and unit id, takes the size from
 * the overridable loadAdSize, then on the main thread builds an AdView whose BannerAdListener
 * reports the load to a callback kept in a Ref holder. A success wraps the view as a loaded ad
 * with the request's order and reports it to the request's listener; a failure passes the error
 * on.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import com.dortalor.sdk.ik_sdk.banner.adaptiveBannerSize
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** AdMob's banner loader: one AdView a request, sized by [loadAdSize]. */
internal open class BannerAdLoader : AdSizeUtils(AdNetwork.AD_MOB) {

    /** The banner's size for [screen]; the anchored adaptive size of the screen's width. */
    open suspend fun loadAdSize(context: Context, screen: String?): AdSize = adaptiveBannerSize(context)

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        // A null target stops the load here; this method itself reports nothing in that case.
        val (context, unitId) = requestTarget(adUnit, listener) ?: return
        // Sized before the switch to the main thread, since loadAdSize is a suspend call.
        val size = loadAdSize(context, screen)
        // The ads SDK builds and loads its views on the main thread.
        withContext(Dispatchers.Main) {
            val adView = AdView(context)
            adView.adSize = size
            adView.adUnitId = unitId
            // The holders let BannerAdListener receive the callback and, once onSuccess fills it,
            // the loaded ad.
            val adRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
            val callbackRef = Ref.ObjectRef<AdLoadCallback2<AdView>?>()
            callbackRef.element = object : AdLoadCallback2<AdView> {
                override fun onSuccess(result: AdView) {
                    val ad = buildLoadedAd(order, result, adUnit)
                    adRef.element = ad
                    listener.onAdLoaded(adNetwork, ad)
                }

                override fun onFailure(error: IKAdError) {
                    listener.onAdFailedToLoad(adNetwork, error)
                }
            }
            // The listener is attached before loadAd, so no load event of this view is missed.
            adView.adListener = BannerAdListener(this@BannerAdLoader, callbackRef, adView, adRef)
            adView.loadAd(AdRequest.Builder().build())
        }
    }
}
