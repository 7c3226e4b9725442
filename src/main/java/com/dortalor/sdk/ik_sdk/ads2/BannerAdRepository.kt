package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The house (IK) network's banner loader of the banner format: one DortaLorAdView a request of a
 * unit, settled once by [BannerLoadCallback]. Loaded banners wait in the loader's cache until a
 * show takes the best one; the shown banner's impressions and clicks reach the show's listener.
 */
class BannerAdRepository : AdSizeUtils(AdNetwork.AD_IK) {

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        val (context, unitId) = requestTarget(adUnit, listener, 8) ?: return
        val startTime = System.currentTimeMillis()
        val loadedAd = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        // The view is made and loads on the main thread; its refresh reloads are not new requests.
        withContext(Dispatchers.Main) {
            val view = DortaLorAdView(context).apply { adUnitId = unitId }
            val callback = BannerLoadCallback(AtomicBoolean(), loadedAd, this@BannerAdRepository, order, view, adUnit, listener, startTime, screen, unitId)
            view.adListener = object : DortaLorAdListener {
                override fun onAdLoaded() = callback.onSuccess(view)
                override fun onAdFailedToLoad(error: DortaLorAdError) =
                    callback.onFailure(IKAdError(error.code ?: -1, error.message.orEmpty()))
                override fun onAdImpression(adId: String) { loadedAd.element?.listener?.onAdImpression(adNetwork) }
                override fun onAdClicked() { loadedAd.element?.listener?.onAdClicked(adNetwork) }
                override fun onAdOpened() {}
                override fun onAdClosed() {}
            }
            BannerViewLoader(view).load()
        }
    }

    /** Shows the best loaded banner for [screen] on the main thread (ShowCachedAdAction). */
    fun showAd(scope: CoroutineScope, screen: String, listener: AdEventListener4) {
        scope.launch(Dispatchers.Main) { ShowCachedAdAction(this@BannerAdRepository, screen, listener).run() }
    }

    /** Hands [ad] to [listener] as the banner of [screen]; its impressions and clicks follow it there. */
    fun showAd(ad: IKSdkBaseLoadedAd, screen: String, scriptName: String, listener: AdEventListener4) {
        ad.listener = BannerImpressionListener(listener, screen, this, ad, screen)
        log("showAd start show $screen")
        listener.onAdLoaded(ad, screen, adNetwork)
    }
}
