/*
 * Handles the outcome of a single banner load, accepting only the first success or failure through
 * the shared completed flag. A success builds the loaded ad, publishes it through loadedAdRef,
 * notifies requestConfig and records the load time. A failure notifies requestConfig and records
 * the error message and code.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class BannerLoadCallback(
    private val completed: AtomicBoolean,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val loader: BannerAdRepository,
    private val priority: Int,
    private val view: DortaLorAdView,
    private val adUnit: IKAdUnitDto,
    private val requestConfig: AdRequestCallback,
    private val startTime: Long,
    private val screen: String,
    private val adUnitId: String,
) : AdLoadCallback2<DortaLorAdView> {
    override fun onSuccess(result: DortaLorAdView) {
        // Any callback after the flag is set, whether the flag was set by this object or by other
        // code sharing it, returns without effect.
        if (!completed.compareAndSet(false, true)) return
        val loadedAd = loader.buildLoadedAd(priority, view, adUnit)
        // Stored in the shared reference before requestConfig is notified, so the caller can read
        // it when onAdLoaded runs.
        loadedAdRef.element = loadedAd
        requestConfig.onAdLoaded(loader.adNetwork, loadedAd)
        // A missing adPriority is recorded as 0; the constructor's priority is used only for
        // building the loaded ad.
        loader.recordLoaded(
            startTime = startTime,
            priority = adUnit.adPriority ?: 0,
            screen = screen,
            adId = adUnitId,
        )
    }

    override fun onFailure(error: IKAdError) {
        if (!completed.compareAndSet(false, true)) return
        requestConfig.onAdFailedToLoad(loader.adNetwork, error)
        loader.recordFailed(
            startTime = startTime,
            priority = adUnit.adPriority ?: 0,
            screen = screen,
            adId = adUnitId,
            message = error.message,
            code = error.code.toString(),
        )
    }
}
