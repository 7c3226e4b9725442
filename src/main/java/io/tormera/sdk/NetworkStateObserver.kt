package io.tormera.sdk

import app.ads4.ClaimRewardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The claim screen's network listener: when the network comes back, the screen's state is
 * computed again for the rewards left (the reward shows again instead of the offline text).
 */
internal class NetworkStateObserver(private val viewModel: ClaimRewardViewModel) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        CoroutineScope(viewModel.mainDispatcher).launch {
            if (!viewModel.closed && viewModel.rewards.isNotEmpty()) {
                viewModel.updateRewards(viewModel.rewards)
            }
        }
    }
}
