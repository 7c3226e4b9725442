/*
 * Handles a tap on the claim button: claimInProgress is set and long-press haptic feedback plays
 * at once, then the claim runs on an IO coroutine. There the view model's claiming flag gates the
 * work, the timer is stopped, and the current reward either closes the activity when absent or is
 * tracked as a click and launched with a ClaimRewardListener on the view model's main dispatcher.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.ads4.ClaimRewardListener
import app.ads4.ClickResults
import io.tormera.sdk.ClaimRewardLaunchLambda
import io.tormera.sdk.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ClaimRewardClickAction(
    private val claimInProgress: MutableState<Boolean>,
    private val hapticFeedback: HapticFeedback,
    private val activity: ClaimRewardActivity,
) : Function0<Unit> {

    override fun invoke() {
        // Set on the calling thread before the coroutine starts, so it flips on every tap even
        // when the claiming check later skips the work.
        claimInProgress.value = true
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        CoroutineScope(Dispatchers.IO).launch {
            val viewModel = activity.viewModel
            // A claim that is already running is not started twice
            if (!viewModel.claiming) {
                viewModel.claiming = true
                viewModel.timer?.cancel()
                viewModel.timer = null
                val reward = viewModel.getCurrentReward()
                // With no current reward the activity is closed and no click event is saved.
                if (reward == null) {
                    viewModel.closeActivity(activity)
                } else {
                    // When tracker is null the event is skipped, but the listener and the launch
                    // below still run.
                    val communication = viewModel.communication
                    // The report passes OFFLINE whatever the real connectivity.
                    communication.tracker?.saveEvent(
                        ClickResults.CLICK,
                        reward.adType,
                        reward.advertising,
                        reward.id,
                        ConnectionStatus.OFFLINE,
                        reward.clickSource
                    )
                    val listener = ClaimRewardListener(viewModel, reward, activity)
                    // The coroutine suspends until the launch lambda returns on the main
                    // dispatcher.
                    withContext(viewModel.mainDispatcher) {
                        ClaimRewardLaunchLambda(viewModel, reward, activity, listener)()
                    }
                }
            }
        }
    }
}
