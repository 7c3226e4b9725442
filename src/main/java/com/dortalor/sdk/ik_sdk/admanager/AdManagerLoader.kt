package com.dortalor.sdk.ik_sdk.admanager

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import com.dortalor.sdk.ik_sdk.banner.adaptiveBannerSize
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.listener.LoadResultCallback
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** Ad Manager's banner loader: one AdManagerAdView a request, sized by [resolveSize]. */
open class AdManagerLoader : AdSizeUtils(AdNetwork.AD_MANAGER) {

    /** The banner's size for [adUnitId]; the anchored adaptive size of the screen's width. */
    open suspend fun resolveSize(context: Context, adUnitId: String?): AdSize = adaptiveBannerSize(context)

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        val (context, unitId) = requestTarget(adUnit, listener) ?: return
        val size = resolveSize(context, screen)
        // The ads SDK builds and loads its views on the main thread.
        withContext(Dispatchers.Main) {
            val adView = AdManagerAdView(context)
            adView.setAdSizes(size)
            adView.adUnitId = unitId
            val loadedAdRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
            val callbackRef = Ref.ObjectRef<LoadResultCallback?>()
            callbackRef.element = object : LoadResultCallback {
                override fun onSuccess(result: Any) {
                    val ad = buildLoadedAd(order, result, adUnit)
                    loadedAdRef.element = ad
                    listener.onAdLoaded(adNetwork, ad)
                }

                override fun onError(error: IKAdError) {
                    listener.onAdFailedToLoad(adNetwork, error)
                }
            }
            adView.adListener = AdManagerBannerAdListener(this@AdManagerLoader, callbackRef, adView, loadedAdRef)
            adView.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    /**
     * Shows [adReady]'s banner: [showAdListener] gets the ad under [scriptName] (the view is put in
     * place by the show's widget), its clicks and impressions through [AdImpressionCallback], its
     * paid events go to the analytics under [screen].
     */
    fun showLoadedAd(adReady: IKSdkBaseLoadedAd, screen: String, scriptName: String, showAdListener: AdEventListener4) {
        (adReady.loadedAd as AdManagerAdView?)?.let {
            it.onPaidEventListener = paidEventListener(it.adUnitId, it.responseInfo?.mediationAdapterClassName, screen)
        }
        adReady.listener = AdImpressionCallback(showAdListener, scriptName, this)
        log("showLoadedAd $screen")
        showAdListener.onAdLoaded(adReady, scriptName, adNetwork)
    }
}
