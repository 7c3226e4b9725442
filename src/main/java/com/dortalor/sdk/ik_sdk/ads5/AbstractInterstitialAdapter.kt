package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoader2
import kotlinx.coroutines.CoroutineScope

/**
 * A network's interstitial loader in the config's waterfall: [loadAd] loads the adapter's units,
 * each through the network's own request [fetchAd]; [showing] is true while one of its ads is on
 * screen.
 */
abstract class AbstractInterstitialAdapter(network: AdNetwork) : AdLoader2(network) {
    override val adType: String
        get() = IKAdFormat.INTER.value

    @Volatile
    var showing = false
        private set

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    /** Loads the units of [config]; [listener] hears the first outcome (CONTEXT_NOT_VALID before the SDK has a context). */
    open fun loadAd(coroutineScope: CoroutineScope, config: IKAdapterDto, listener: AdLoadListener) {
        val context = AppContextProvider.getContext()
            ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        loadAd(coroutineScope, context, config, listener)
    }

    /** Requests one ad of the unit [data] ([adUnitId]) for [screenTag]; the outcome goes to [callback]. */
    abstract suspend fun fetchAd(
        scope: CoroutineScope,
        data: IKAdUnitDto,
        adUnitId: String,
        screenTag: String,
        priority: Int,
        ignorePrice: Boolean,
        callback: AdRequestCallback,
    )

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) = fetchAd(scope, adUnit, adUnit.adUnitId.orEmpty(), screen, order, false, listener)
}

/**
 * The same load for the interstitial loaders that are plain network loaders (AdMob, Ad Manager,
 * FairBid): [config]'s units in the app's context.
 */
internal fun AdLoader2.loadAd(coroutineScope: CoroutineScope, config: IKAdapterDto, listener: AdLoadListener) {
    val context = AppContextProvider.getContext()
        ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
    loadAd(coroutineScope, context, config, listener)
}
