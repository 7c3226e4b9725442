/*
 * Turns the outcome of one collapsible banner load into reports for the listener, the event
 * tracker and the manager. On success, the AdView already held is detached from any parent. It is
 * then wrapped in an IKSdkBaseLoadedAd tagged banner_collapse, given a paid-event listener and
 * reported as loaded. On failure, a fixed error goes to the listener while the manager gets the
 * raw message and code. The AtomicBoolean is shared with whoever made the callback, so the first
 * handler to flip it wins and any later call returns at once.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reports one collapsible banner load; the shared completed flag lets only the first of onSuccess
 * or onFailure take effect.
 */
internal class BannerCollapseLoadCallback(
    private val completed: AtomicBoolean,
    private val adUnit: String,
    private val adView: AdView,
    private val adUnitDto: IKAdUnitDto,
    private val manager: PlayerResourceBuilder,
    private val placement: String,
    private val reporter: AdEventListener4,
    private val scriptName: String,
    private val requestTime: Long,
) : AdLoadCallback2<AdView> {
    override fun onSuccess(result: AdView) {
        // compareAndSet succeeds for exactly one caller across both handlers, even if they race on
        // different threads.
        if (!completed.compareAndSet(false, true)) return
        // Detach the view from any previous parent before handing it out
        runCatching { (adView.parent as? ViewGroup)?.removeView(adView) }
        val loadedAd = IKSdkBaseLoadedAd(adUnit, adView, adUnitDto.adPriority ?: 0, 0).apply {
            adNetwork = manager.adNetwork
            adFormat = "banner_collapse"
            lastTimeLoaded = System.currentTimeMillis()
        }
        adView.setOnPaidEventListener(manager.paidEventListener(adView.adUnitId, adView.responseInfo?.mediationAdapterClassName, placement))
        reporter.onAdLoaded(loadedAd, scriptName, manager.adNetwork)
        AdEventTracker.logAdLoad(requestTime, adUnitDto.adPriority ?: 0, "banner_collapse", adUnit, manager.adNetwork, "loaded", loadedAd.uuid, "script_name" to scriptName)
    }

    override fun onFailure(error: IKAdError) {
        if (!completed.compareAndSet(false, true)) return
        // The listener always sees NO_AD_FROM_SERVER whatever the cause; the original error's
        // message and code reach only recordFailed.
        val pubError = IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
        reporter.onAdLoadFail(pubError, scriptName, manager.adNetwork)
        manager.recordFailed(startTime = requestTime, priority = adUnitDto.adPriority ?: 0, screen = scriptName, adId = adUnit, message = error.message, code = error.code.toString())
    }

}
