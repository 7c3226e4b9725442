package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One request of one ad unit, from its start to its outcome: it hands the loaded ad or the error
 * to [callback] once, and fails the request with LOADING_AD_TIMEOUT when no outcome came within
 * [timeoutMs] (see [LoadTimeoutLambda]).
 */
class AdLoadCallback(
    val adNetwork: String,
    val adUnit: IKAdUnitDto,
    @Volatile var callback: AdRequestCallback?,
) {
    val timeoutMs: Long = LOAD_TIMEOUT_MS
    var startTime: Long = 0L
    @Volatile var finished = false
    @Volatile var timedOut = false

    /** The request went out: the timeout starts. */
    fun onStart(loader: AdLoader2, screen: String) {
        startTime = System.currentTimeMillis()
        loader.log("load start ${adUnit.adUnitId} $screen")
        loader.scope.launch { LoadTimeoutLambda(this@AdLoadCallback, loader, screen).invoke(this) }
    }

    fun onLoaded(loader: AdLoader2, scope: CoroutineScope, ad: IKSdkBaseLoadedAd?, screen: String) {
        finished = true
        loader.log("load done ${adUnit.adUnitId} $screen in ${System.currentTimeMillis() - startTime} ms")
        callback?.onAdLoaded(adNetwork, ad)
        callback = null
    }

    fun onFailed(loader: AdLoader2, error: IKAdError, screen: String) {
        finished = true
        loader.logError("load fail ${adUnit.adUnitId} $screen $error")
        callback?.onAdFailedToLoad(adNetwork, error)
        callback = null
    }

    companion object {
        const val LOAD_TIMEOUT_MS = 30_000L
    }
}
