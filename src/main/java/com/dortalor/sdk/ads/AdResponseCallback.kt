/*
 * Turns a remote ad response into a loaded full-screen ad and settles the caller's Boolean
 * continuation with the outcome. A response with no data, empty content, or a converted price of
 * zero or below is rejected as AD_RESPONSE_INVALID. Video responses are logged, and their content
 * is then handed as XML to a VastPlayer whose listener is an AdPreloader. Any other type is
 * rendered as HTML in an AdWebView. In both paths the continuation is passed to a result callback
 * and resumed there later, not inside onAdLoaded.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import kotlinx.coroutines.CancellableContinuation

internal class AdResponseCallback(
    private val context: Context,
    private val format: DortaLorAdFormat,
    private val loader: FullScreenAdShower,
    private val continuation: CancellableContinuation<Boolean>
) : DortaLorAdLoadCallback<DortaLorAdResponse> {

    override fun onAdLoaded(ads: DortaLorAdResponse) {

        val data = ads.data

        // ------- check null + validation ------- //
        if (data == null ||
            data.content.isNullOrEmpty() ||
            DurationConverter.convert(data.price) <= 0) {

            // The error is stored before resuming so the waiting side can read the cause from
            // lastError, and return keeps the video or web view load below from starting.
            loader.lastError = DortaLorAdError.AD_RESPONSE_INVALID
            resume(false, continuation)
            return
        }

        // ------- VIDEO VAST ------- //
        if (data.adType == DortaLorAdType.VIDEO.value) {

            AnalyticsLogger.logVastAction(
                context = context,
                actionName = "request",
                adNetwork = data.network,
                actionType = "load"
            )

            val resultCallback = ResultAdLoadCallback(
                loader = loader,
                continuation = continuation
            )

            // Preload video
            val preloader = AdPreloader(
                context = context,
                response = ads,
                callback = resultCallback,
                format = format,
                preloader = loader

            )

            VastPlayer(
                context = context,
                listener = preloader
            ).loadVideo(
                xmlData = DurationConverter.convert(data.content)
            )

            // Return so the HTML path below does not also start a load against the same
            // continuation.
            return
        }

        // ------- WEBVIEW AD ------- //
        val listenerCallback = AdLoadResultCallback(
            loader = loader,
            continuation = continuation
        )

        AdWebView(context, null).apply {
            setAdListener(
                AdWebViewListener(
                    loader = loader,
                    banner = this,
                    resp = ads,
                    format = format,
                    listener = listenerCallback
                )
            )
            // Id, revenue and network name are set on the view before setHtml is called.
            adId = DurationConverter.convert(data.id)
            revenue = DurationConverter.convert(data.price)
            networkName = DurationConverter.convert(data.network)
            setHtml(DurationConverter.convert(data.content))
        }
    }

    /**
     * A request-level failure follows the same order as the invalid-response branch: store
     * lastError, then resume with false.
     */
    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.lastError = error
        resume(false, continuation)
    }
}
