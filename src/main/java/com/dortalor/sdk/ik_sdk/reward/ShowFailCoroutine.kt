/*
 * Runs the RetryTask to completion, then reports the stored show error to the logging listener, in
 * that order.
 */
package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.listener.RetryTask

internal class ShowFailCoroutine(
    private val loader: RetryTask,
    private val listener: LoggingRewardListener,
    private val error: IKAdError,
) {
    suspend fun run() {
        loader.execute()
        listener.onAdsShowFail(error)
    }
}
