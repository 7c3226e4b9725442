/*
 * Resets the claim-reward view model, setting loading from readiness and cancelling any timer.
 */
package io.tormera.sdk

import app.ads4.ClaimRewardViewModel

internal suspend fun ClaimRewardViewModel.reset() {
    isLoading.value = isReady()

    timer?.cancel()
    timer = null
}
