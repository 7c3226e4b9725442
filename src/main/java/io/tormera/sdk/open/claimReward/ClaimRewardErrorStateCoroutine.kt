/*
 * Sets the dialog flag to true when the observed state currently holds a ClaimFailure. Any other
 * value leaves the flag unchanged, so this code never closes the dialog.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import core.ClaimFailure
import kotlinx.coroutines.CoroutineScope

class ClaimRewardErrorStateCoroutine(
    val stateFlow: State<*>,
    val showDialog: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (stateFlow.value is ClaimFailure) {
            showDialog.value = true
        }
    }
}
