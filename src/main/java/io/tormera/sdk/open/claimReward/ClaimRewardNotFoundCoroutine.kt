/*
 * Asks the view model to show the next reward for this activity with a NOT_FOUND load error. Once
 * that suspend call returns, it runs the confirmation callback only if the shared flag is true.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.runtime.MutableState
import io.tormera.sdk.LoadError
import kotlinx.coroutines.CoroutineScope

internal class ClaimRewardNotFoundCoroutine(
    val activity: ClaimRewardActivity,
    val state: MutableState<Boolean>,
    val onConfirmed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        viewModel.showNextReward(activity, LoadError.NOT_FOUND)
        if (state.value) {
            onConfirmed()
        }
    }
}
