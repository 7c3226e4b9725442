package com.dortalor.sdk.ik_sdk.ads3

import app.ads4.ShowListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.startup.ActivityState
import io.tormera.sdk.ShowError
import io.tormera.sdk.TormeraAds
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Tormera network's banner loader of the banner format: a request builds Tormera's banner view
 * (TormeraAdView) over the tracked activity and fills it with the ad its roller picks; the view is
 * the loaded ad. The show ([showAd], AdShowCoroutine) takes it out of the cache and shows the
 * roller's view, rebound to the show's listener, in the banner slot.
 */
internal class TormeraAdLoader : AdSizeUtils(AdNetwork.TORMERA) {

    /** A preload before Tormera is started waits for its start (AdRetryDelayTask), as TormeraAdapter's load does. */
    override suspend fun preload(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) {
        if (TormeraAds.isInitialized) super.preload(scope, adapter, listener)
        else AdRetryDelayTask(this, scope, adapter, listener).run()
    }

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        requestTarget(adUnit, listener, 8) ?: return
        val activity = ActivityState.activities.values.firstOrNull()
        if (activity == null) {
            listener.onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        // The first picked ad settles the request; the roller's later ads only refresh the view.
        val settled = AtomicBoolean()
        withContext(Dispatchers.Main) {
            try {
                val view = TormeraAds.getBannerView(activity, object : ShowListener {
                    override fun onShowImpression(impressionId: String) {}

                    override fun onShowFailed(showError: ShowError) {
                        if (settled.compareAndSet(false, true)) {
                            listener.onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER.code, showError.type.name))
                        }
                    }
                })
                val roller = TormeraAds.bannerAdRoller!!
                roller.loadAd(roller)
                if (settled.compareAndSet(false, true)) {
                    view.show(activity)
                    listener.onAdLoaded(adNetwork, buildLoadedAd(order, view, adUnit))
                }
            } catch (error: ShowError) {
                if (settled.compareAndSet(false, true)) {
                    listener.onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW.code, error.type.name))
                }
            }
        }
    }

    /** Shows Tormera's banner for [screen] on the main thread (AdShowCoroutine), its loaded ad taken out of the cache. */
    fun showAd(scope: CoroutineScope, screen: String, listener: AdEventListener4) {
        scope.launch(Dispatchers.Main) {
            takeAd(8)
            AdShowCoroutine(listener, this@TormeraAdLoader, screen).run()
        }
    }

    /** Hands the shown banner [data] to [callback] as the banner of [adUnitId]; its shown and impression events follow it there. */
    fun notifyShown(data: IKSdkBaseLoadedAd, adUnitId: String, adType: String, callback: AdEventListener4) {
        data.adNetwork = adNetwork
        data.adFormat = this.adType
        data.listener = TormeraAdEventListener(callback, adUnitId, this)
        log("showAd start show $adUnitId")
        callback.onAdLoaded(data, adUnitId, adNetwork)
    }
}
