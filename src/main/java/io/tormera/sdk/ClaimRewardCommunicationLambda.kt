/*
 * Suspends while the view model's rewards manager claims the given close request.
 */
package io.tormera.sdk

import app.ads4.ClaimRewardViewModel

internal class ClaimRewardCommunicationLambda(
    val viewModel: ClaimRewardViewModel,
    val closeEvent: ClaimRewardRequest,
) {
    suspend operator fun invoke() {
        viewModel.communication.rewardsManager.claim(closeEvent)
    }
}
