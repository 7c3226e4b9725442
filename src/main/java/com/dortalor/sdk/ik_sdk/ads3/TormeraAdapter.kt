package com.dortalor.sdk.ik_sdk.ads3

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.ads5.AbstractInterstitialAdapter
import com.dortalor.sdk.ik_sdk.listener.AdEventListener
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import io.tormera.sdk.AdType
import io.tormera.sdk.TormeraAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TormeraAdapter : AbstractInterstitialAdapter(AdNetwork.TORMERA) {


    override fun loadAd(
        coroutineScope: CoroutineScope,
        config: IKAdapterDto,
        listener: AdLoadListener
    ) {
        // When already initialized, loading runs on the caller's thread. Otherwise it is launched
        // on Dispatchers.Default after a wait for Tormera's start (AdShowDelayTask), so this call
        // returns before super.loadAd runs.
        if (TormeraAds.isInitialized) {
            super.loadAd(coroutineScope, config, listener)
        } else {
            coroutineScope.launch(Dispatchers.Default) {
                AdShowDelayTask(this@TormeraAdapter, coroutineScope, config, listener).run()
            }
        }
    }

    /**
     * Tormera keeps its ads in its own manifest, so no request goes out: the unit is loaded with the
     * manifest's interstitial once Tormera is started, else it fails with NO_AD_FROM_SERVER.
     */
    override suspend fun fetchAd(
        scope: CoroutineScope,
        data: IKAdUnitDto,
        adUnitId: String,
        screenTag: String,
        priority: Int,
        ignorePrice: Boolean,
        callback: AdRequestCallback
    ) {
        val ad = TormeraAds.manifestSynchronizer?.ads
            ?.firstOrNull { it.adType == AdType.INTERSTITIAL.name.lowercase() }
        if (ad != null) {
            callback.onAdLoaded(adNetwork, buildLoadedAd(priority, ad, data))
        } else {
            callback.onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }
    }

    fun showAd(
        coroutineScope: CoroutineScope,
        activity: Activity,
        screen: String,
        groupName: String?,
        adsListener: AdEventListener
    ) {

        // Showing runs on Main because the Activity is handed to the Tormera SDK.
        coroutineScope.launch(Dispatchers.Main) {

            // Marked as showing before the SDK call, so the flag is already set when callbacks
            // arrive.
            setShowing(true)

            val showListener = TormeraListenerWrapper(this@TormeraAdapter, adsListener, screen)

            TormeraAds.showInterstitial(activity, showListener)

            logMessage("showAd start show")

        }
    }
}
