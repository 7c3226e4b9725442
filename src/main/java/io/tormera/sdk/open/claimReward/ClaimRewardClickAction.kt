package io.tormera.sdk.open.claimReward

import app.ads4.ClaimRewardListener
import app.ads4.ClickResults
import app.ads4.CompositeTracker
import g0.s0_2
import io.tormera.sdk.ClaimRewardLaunchLambda
import io.tormera.sdk.ConnectionStatus
import io.tormera.sdk.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler for the claim button. It marks the claim as started, then does the reward work off
 * the main thread.
 */
internal class ClaimRewardClickAction(
    private val claimInProgress: s0_2<Boolean>,
    private val hapticView: d1.a_2,
    private val activity: ClaimRewardActivity,
) : Function0<Unit> {

    override fun invoke() {
        // This is set before launching so the UI sees the claim at once. Nothing here resets it,
        // including when no reward is found.
        claimInProgress.value = true
        (hapticView as d1.b_2).a.performHapticFeedback(0)
        // A new scope with no parent, so this work is not cancelled when the activity finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val viewModel = activity.getViewModel()
            // A claim that is already running is not started twice
            if (!viewModel.claiming) {
                viewModel.claiming = true
                // Once a claim begins, the pending timer is cancelled and dropped.
                viewModel.timer?.cancel()
                viewModel.timer = null
                val reward = viewModel.getCurrentReward()
                if (reward == null) {
                    // claiming stays true after the activity is closed.
                    viewModel.closeActivity(activity)
                } else {
                    val communication = viewModel.communication
                    val tracker = communication.tracker as CompositeTracker
                    // Both reports pass OFFLINE whatever the real connectivity. The click is saved
                    // to analytics before the tracking events are dispatched.
                    tracker.getAnalytics().saveEvent(
                        ClickResults.click,
                        reward.adType,
                        reward.advertising,
                        reward.id,
                        ConnectionStatus.OFFLINE,
                        reward.clickSource
                    )
                    tracker.getEvent().dispatchAll(
                        TrackingEvent.REWARD_CLICK,
                        reward.adType,
                        reward.advertising,
                        reward.id,
                        ConnectionStatus.OFFLINE,
                        reward.clickSource
                    )
                    val listener = ClaimRewardListener(viewModel, reward, activity)
                    // The launch goes to viewModel.mainDispatcher because this block runs on
                    // Dispatchers.IO.
                    vk.h_2.U(
                        ClaimRewardLaunchLambda(viewModel, reward, activity, listener, null),
                        viewModel.mainDispatcher
                    )
                }
            }
        }
    }
}
