/*
 * Relays show events to an InterstitialAdCallback by posting each one to the Handler, so the
 * callback runs later on that handler's looper, not synchronously inside these methods. On dismiss
 * it also stores the current wall-clock time in AdManager.lastDismissTime; prepareShow does
 * nothing.
 */
package com.dortalor.sdk.ik_sdk.ads5

import android.os.Handler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener

/** Forwards show events to [callback] on the handler's thread. */
internal class InterShowCallback(
    private val handler: Handler,
    private val callback: InterstitialAdCallback,
) : AdDismissListener {

    // Nothing to prepare for this callback.
    override suspend fun prepareShow(index: Int) {
    }

    override fun onAdDismiss() {
        handler.post {
            callback.onAdsDismiss()
        }
        // Any throwable from setting the timestamp is swallowed, so onAdDismiss always returns
        // normally.
        try {
            AdManager.lastDismissTime = System.currentTimeMillis()
        } catch (_: Throwable) {
        }
    }

    override fun onShowStarted(index: Int) {
        handler.post {
            callback.onAdsShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post {
            callback.onAdsShowFail(error)
        }
    }
}
