/*
 * Passes the sheet result and this activity to the view model's showNextReward. It runs in
 * whichever coroutine launches it, such as the launcher's IO coroutine.
 */
package io.tormera.sdk.open.claimReward

import io.tormera.sdk.AppSheetResult
import kotlinx.coroutines.CoroutineScope

internal class ClaimRewardSheetCoroutine(
    val activity: ClaimRewardActivity,
    val status: AppSheetResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        viewModel.showNextReward(activity, status)
    }
}
