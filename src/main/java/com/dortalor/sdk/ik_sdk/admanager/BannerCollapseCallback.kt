/*
 * Turns the outcome of one collapsible banner load into a single report to an AdEventListener4. On
 * success it detaches the AdManagerAdView from any parent and wraps it in an IKSdkBaseLoadedAd
 * tagged "banner_collapse", carrying the network, load time and a paid-event listener from
 * CollapsibleBannerLoader. It then reports that wrapper and passes loadStartTime to AdEventTracker
 * with status "loaded". On failure the listener always receives NO_AD_FROM_SERVER, while
 * recordFailed gets the original error's message and code.
 */
package com.dortalor.sdk.ik_sdk.admanager

import android.view.ViewGroup
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.analytics.AdEventTracker
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shares handled with the other callbacks for this load. Whichever of onSuccess or onFailure flips it
 * first wins, and the other becomes a no-op.
 */
internal class BannerCollapseCallback(
    private val handled: AtomicBoolean,
    private val adUnit: String,
    private val adView: AdManagerAdView,
    private val adUnitDto: IKAdUnitDto,
    private val adContext: CollapsibleBannerLoader,
    private val adUnitId: String,
    private val resultCallback: AdEventListener4,
    private val scriptName: String,
    private val loadStartTime: Long
) : AdLoadCallback2<Any?> {
    override fun onSuccess(ad: Any?) {
        if (handled.compareAndSet(false, true)) {
            // A View that still has a parent cannot be added to another ViewGroup, so it is
            // detached here. runCatching swallows any exception from the removal so the success
            // path still runs.
            runCatching {
                (adView.parent as? ViewGroup)?.removeView(adView)
            }
            // Inside this block, it is the view and ad1 is its wrapper. A null adPriority becomes
            // 0 for both the wrapper and the tracking event.
            adView.let {
                IKSdkBaseLoadedAd(
                    adUnitId =  adUnit,
                    adObjectAds =  adView,
                    adPriority =  adUnitDto.adPriority ?: 0,
                    0,
                ).also { ad1 ->
                    ad1.adNetwork = adContext.adNetwork
                    ad1.adFormat = "banner_collapse"
                    ad1.lastTimeLoaded = System.currentTimeMillis()

                    // The paid-event listener is attached to the view before the ad is handed to
                    // resultCallback.
                    it.onPaidEventListener = adContext.createPaidEventListener(it, adUnitId)

                    resultCallback.onAdLoaded(ad1, scriptName, adContext.adNetwork)
                    AdEventTracker.logAdLoad(
                        loadStartTime = loadStartTime,
                        priority = adUnitDto.adPriority ?: 0,
                        adFormat = "banner_collapse",
                        adUnit = adUnit,
                        adNetwork = adContext.adNetwork,
                        adStatus = "loaded",
                        adUUID = ad1.uuid,
                        "script_name" to scriptName
                    )

                }
            }
        }
    }

    override fun onFailure(error: IKAdError) {
        if (!handled.compareAndSet(false, true)) return
        // Whatever error arrives, the listener sees NO_AD_FROM_SERVER. The incoming error's code
        // is passed on only to recordFailed, as a string.
        resultCallback.onAdLoadFail(
            IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER),
            scriptName,
            adContext.adNetwork
        )
        adContext.recordFailed(
            loadStartTime,
            adUnitDto.adPriority ?: 0,
            scriptName,
            adUnit,
            error.message,
            error.code.toString()
        )
    }
}
