/*
 * Passes every AdDismissListener call unchanged to the wrapped AppOpenAdCallback, so that
 * callback's event reporting runs wherever a plain listener is expected.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener

/**
 * Adapts [AppOpenAdCallback] to [AdDismissListener].
 */
internal class AppOpenAdCallbackAdapter(val delegate: AppOpenAdCallback) : AdDismissListener {
    override fun onAdStep(step: Int) {
        delegate.onAdStep(step)
    }

    /**
     * Suspends only as long as the delegate's awaitAdStep does.
     */
    override suspend fun awaitAdStep(step: Int) {
        delegate.awaitAdStep(step)
    }

    override fun onAdDismiss() {
        delegate.onAdDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate.onAdShowFail(error)
    }
}
