/*
 * Timeout watchdog for one request: it waits timeoutMs, then, holding a lock on the invoking
 * scope, fails the pending callback and reports the timeout to the loader.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

// Fails the pending request with LOADING_AD_TIMEOUT if it has not finished once the timeout has passed.
class LoadTimeoutLambda(
    private val timeoutTask: AdLoadCallback,
    private val loader: AdLoader2,
    private val placement: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val adId = timeoutTask.adUnit.adUnitId.orEmpty().trim()
        h3.Delay.delay(timeoutTask.timeoutMs)
        synchronized(p1) {
            // A finished request completed before the timeout, so nothing is reported.
            if (timeoutTask.finished) return
            // The flag is set before the callback runs, so code reacting to the failure already
            // sees it.
            timeoutTask.timedOut = true
            val cb = timeoutTask.callback
            cb?.onAdFailedToLoad(timeoutTask.adNetwork, IKAdError(IKSdkErrorCode.LOADING_AD_TIMEOUT))
            loader.reportTimeout(
                timeoutTask.startTime,
                timeoutTask.adUnit.adPriority ?: 0,
                adId,
                placement,
                IKSdkErrorCode.LOADING_AD_TIMEOUT.message,
                IKSdkErrorCode.LOADING_AD_TIMEOUT.code.toString(),
            )
            // Dropping the callback keeps it from being invoked again through this task.
            timeoutTask.callback = null
        }
    }
}
