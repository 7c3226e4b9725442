/*
 * Forwards each AdDismissListener event to an optional DismissAwareAdCallback under that
 * callback's own method names. When the delegate is null, every event is dropped.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.bootstrap2.DismissAwareAdCallback
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener

/**
 * Wraps a [DismissAwareAdCallback] to implement [AdDismissListener].
 */
internal class AdCallbackWrapper(private val delegate: DismissAwareAdCallback?) : AdDismissListener {
    override fun onAdStep(step: Int) {
        delegate?.onAdsShowed(step)
    }

    /**
     * Does nothing, so suspending callers resume at once without the delegate hearing about the
     * step.
     */
    override suspend fun awaitAdStep(step: Int) {
        // No-op.
    }

    override fun onAdDismiss() {
        delegate?.onAdsDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate?.onAdsShowFail(error)
    }
}
