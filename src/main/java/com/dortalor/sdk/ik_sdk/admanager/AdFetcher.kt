package com.dortalor.sdk.ik_sdk.admanager

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import android.app.Activity
import com.dortalor.sdk.ik_sdk.ads6.OpenAdBase
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import com.dortalor.sdk.ik_sdk.startup.launchOnDispatcher
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.loader.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Ad Manager's open-ad loader: one AppOpenAd a request of a unit (an Ad Manager request). Loaded
 * ads wait in the loader's cache until a show takes the best one.
 */
class AdFetcher : OpenAdBase(AdNetwork.AD_MANAGER) {

    override suspend fun loadCoreAd(
        scope: CoroutineScope,
        adUnit: IKAdUnitDto,
        key: String,
        screen: String,
        order: Int,
        preload: Boolean,
        listener: AdRequestCallback,
    ) {
        log("loadCoreAd pre start")
        val context = AppContextProvider.getContext() ?: run {
            listener.onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            log("loadCoreAd " + IKSdkErrorCode.CONTEXT_NOT_VALID)
            return
        }
        val unitId = adUnit.adUnitId.orEmpty().trim()
        if (unitId.isEmpty()) {
            listener.onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
            log("loadCoreAd unit empty")
            return
        }
        // Enough ready ads of this priority are cached: no request.
        if (checkAdReady(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 4)) {
            listener.onAdFailedToLoad(adNetwork, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            log("loadCoreAd an ad ready")
            return
        }
        log("loadCoreAd start")
        val callbackRef = Ref.ObjectRef<AdLoadCallback?>()
        callbackRef.element = AdLoadCallback(adNetwork, adUnit, listener)
        callbackRef.element?.onStart(this, screen)
        val fetcher = this
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                log("loadCoreAd onAdLoaded")
                callbackRef.element?.onLoaded(fetcher, scope, buildLoadedAd(order, ad, adUnit), screen)
                callbackRef.element = null
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                log("loadCoreAd onAdFailedToLoad, $error")
                callbackRef.element?.onFailed(fetcher, IKAdError(error), screen)
                callbackRef.element = null
            }
        }
        // The ads SDK loads on the main thread; the outcome arrives later through loadCallback.
        withContext(Dispatchers.Main) {
            AppOpenAd.load(context, unitId, AdManagerAdRequest.Builder().build(), loadCallback)
        }
    }

    /** Shows the best loaded open ad on the main thread (showAppOpenAd). */
    override fun showAd(scope: CoroutineScope, activity: Activity, adUnit: String, callback: ShowAdCallback) {
        scope.launchOnDispatcher(Dispatchers.Main) { showAppOpenAd(callback, adUnit, activity) }
    }

    /** Reports each paid event of [ad], shown on [placementId], to Adjust and the analytics. */
    fun paidListener(ad: AppOpenAd, placementId: String): OnPaidEventListener =
        paidEventListener(ad.adUnitId, ad.responseInfo?.mediationAdapterClassName, placementId)
}
