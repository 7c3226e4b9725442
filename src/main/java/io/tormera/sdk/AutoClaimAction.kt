package io.tormera.sdk

import app.ads4.ClaimRewardViewModel

/**
 * The claim screen's automatic app sheet (the manifest's claim_reward_automatic_appsheet_*): once
 * its timer ran out the screen resets, which shows the reward's app sheet when online (its close
 * claims, see ComposeBlock) and drops the timer.
 */
internal class AutoClaimAction(
    private val viewModel: ClaimRewardViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.reset()
    }
}
