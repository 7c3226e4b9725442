/*
 * Holds a show error and passes it to an optional listener when run, and does nothing when the
 * listener is null.
 */
package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.listener.RewardedAdListener

internal class ShowFailCallback(
    private val listener: RewardedAdListener?,
    private val error: IKAdError,
) {
    suspend fun run() {
        listener?.onAdsShowFail(error)
    }
}
