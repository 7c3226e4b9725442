package io.tormera.sdk

import app.ads4.AdDescriptor
import app.ads4.AdServices
import app.ads4.ClaimCallbacks
import app.ads4.ClaimRewardViewModel
import io.tormera.sdk.open.claimReward.ClaimRewardActivity

/**
 * Claims [reward] from the claim screen: the claim screen shows the app's sheet (its store page,
 * preloaded) when the sheets are allowed ([appSheet]; the sheet's close claims, see ComposeBlock);
 * otherwise the advertised app's store page opens, then [listener] hears the claim. Runs on the
 * view model's main dispatcher.
 */
internal class ClaimRewardLaunchLambda(
    private val viewModel: ClaimRewardViewModel,
    private val reward: Reward,
    private val activity: ClaimRewardActivity,
    private val listener: ClaimCallbacks,
    private val appSheet: Boolean = true,
) {
    operator fun invoke() {
        viewModel.logger.debug("showAppSheet - " + reward.id)
        if (appSheet && viewModel.computeCanShow()) return
        // The store opener of the reward's ad; without a store on the device the reward is
        // claimed all the same.
        val adServices = AdServices(viewModel.logger, AdDescriptor(reward.adType, reward.id, reward.advertising))
        OnlineAppStoreLambda(reward, adServices, activity) { listener.onClaimed() }
    }
}
