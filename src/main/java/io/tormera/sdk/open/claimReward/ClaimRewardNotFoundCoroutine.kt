package io.tormera.sdk.open.claimReward

import androidx.compose.runtime.MutableState
import io.tormera.sdk.AppSheetResult
import kotlinx.coroutines.CoroutineScope

internal class ClaimRewardNotFoundCoroutine(
    val activity: ClaimRewardActivity,
    val state: MutableState<Boolean>,
    val onConfirmed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        viewModel.showNextReward(activity, AppSheetResult.NOT_FOUND)
        // The state is read after showNextReward returns, so a change made while it ran decides
        // whether onConfirmed is called.
        if (state.value) {
            onConfirmed()
        }
    }
}
