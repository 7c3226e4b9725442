package io.tormera.sdk

import com.dortalor.sdk.ik_sdk.ads.TormeraRewardListener

internal class ClaimRewardErrorLambda(
    private val listener: TormeraRewardListener,
    private val error: ClaimRewardError
) {
    // Reports the failure with the error's type only
    operator fun invoke() {
        // The listener gets a fresh instance built from error.type, not error itself.
        listener.onRewardScreenFailed(ClaimRewardError(error.type))
    }
}
