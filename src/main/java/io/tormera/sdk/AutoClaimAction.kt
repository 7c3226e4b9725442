package io.tormera.sdk

import app.ads4.ClaimRewardListener
import app.ads4.ClaimRewardViewModel
import io.tormera.sdk.open.claimReward.ClaimRewardActivity

/**
 * The automatic claim of the claim screen's timer: the reward at the head is claimed as a tap on
 * Claim would, unless a claim runs already; with none left the screen closes.
 */
internal class AutoClaimAction(
    private val viewModel: ClaimRewardViewModel,
    private val activity: ClaimRewardActivity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (viewModel.claiming) return
        viewModel.claiming = true
        viewModel.timer = null
        val reward = viewModel.getCurrentReward()
        if (reward == null) {
            viewModel.closeActivity(activity)
            return
        }
        ClaimRewardLaunchLambda(viewModel, reward, activity, ClaimRewardListener(viewModel, reward, activity))()
    }
}
