package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Hears the end of a full-screen ad: dismissed, or failed to show. The show steps before it
 * (the step index as the ad goes on screen) may be heard too; they default to nothing.
 */
interface AdDismissListener {
    fun onAdDismiss()

    fun onAdShowFail(error: IKAdError)

    suspend fun prepareShow(index: Int) {}

    suspend fun suspendShow(index: Int) {}

    suspend fun awaitAdStep(step: Int) {}

    fun onShowStarted(index: Int) {}

    fun onAdStep(step: Int) {}

    fun onAdDismiss(timeout: Int) {}
}
