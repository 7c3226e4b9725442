/*
 * Passes show, dismiss and failure on to delegate, with a show reported as onAdStep. After a
 * dismiss is forwarded, it stores the current time in AdManager.lastDismissTime and silently
 * discards any exception from that write.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener

class TimestampAdListener(val delegate: AdDismissListener) : AdDismissListener {
    override suspend fun suspendShow(
        index: Int,
    ) = Unit

    override fun onShowStarted(index: Int) {
        delegate.onAdStep(index)
    }

    override fun onAdDismiss() {
        delegate.onAdDismiss()
        runCatching {
            AdManager.lastDismissTime = System.currentTimeMillis()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate.onAdShowFail(error)
    }
}
