/*
 * Loads one interstitial display ad in a new AdWebView and suspends until its listener reports the
 * outcome. The Boolean result is stored in resultRef.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialLoadCoroutine(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val context: Context,
    private val loader: FullScreenAdShower,
    private val format: DortaLorAdFormat
)
{
    suspend operator fun invoke() {
        val result = suspendCancellableCoroutine<Boolean?> { continuation ->
            val displayAdView = AdWebView(context, null)
            displayAdView.setAdListener(DisplayAdLoadListener(loader, continuation, displayAdView, format))
            displayAdView.loadAd("https://ads.example/interstitialv2.html")
        }
        // Runs only after a resume; if the coroutine is cancelled first,
        // suspendCancellableCoroutine throws and resultRef keeps its earlier value.
        resultRef.element = result
    }
}
