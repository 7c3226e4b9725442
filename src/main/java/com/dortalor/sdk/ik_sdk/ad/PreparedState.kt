package com.dortalor.sdk.ik_sdk.ad

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback as LoaderAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * One MAX banner request of [dto]'s unit for [owner] (MaxAdNetwork.loadCoreAd): a MaxAdView loads
 * it on the main thread, and [AdLoadCallback] hands the loaded view, or the error, to [callback]
 * once; the view's clicks go to the listener of the ad being shown.
 */
internal class PreparedState(
    private val owner: MaxAdNetwork,
    private val dto: IKAdUnitDto,
    private val callback: AdRequestCallback,
    private val fallback: Boolean,
    private val dependencies: Context,
    private val screen: String,
    private val position: Int,
    private val coroutineScope: CoroutineScope,
) {
    suspend operator fun invoke() {
        val (_, unitId) = owner.requestTarget(dto, callback, 8) ?: return
        val requestRef = Ref.ObjectRef<LoaderAdLoadCallback?>()
        requestRef.element = LoaderAdLoadCallback(owner.adNetwork, dto, callback)
        val adRef = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val result = AdLoadCallback(adRef, owner, position, dto, requestRef, coroutineScope, screen)
        // MAX builds and loads its views on the main thread; the outcome arrives later through the listener.
        withContext(Dispatchers.Main) {
            val adView = MaxAdView(unitId, dependencies)
            adView.setListener(object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    owner.log("loadCoreAd onAdLoaded")
                    result.onSuccess(adView)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    owner.logError("loadCoreAd onAdFailedToLoad, $adUnitId")
                    result.onFailure(IKAdError(error))
                }

                override fun onAdClicked(ad: MaxAd) {
                    adRef.element?.listener?.onAdClicked(owner.adNetwork)
                }

                override fun onAdDisplayed(ad: MaxAd) {}

                override fun onAdHidden(ad: MaxAd) {}

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            })
            adView.loadAd()
        }
        requestRef.element?.onStart(owner, screen)
    }
}
