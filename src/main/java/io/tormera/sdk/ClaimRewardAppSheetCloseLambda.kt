/*
 * Logs the close event, claims its reward on the view model's IO dispatcher, then reports the
 * claim through onRewardClaimed.
 */
package io.tormera.sdk

import app.ads4.ClaimRewardViewModel
import app.ads4.HostActivity
import kotlinx.coroutines.withContext

internal class ClaimRewardAppSheetCloseLambda(
    val viewModel: ClaimRewardViewModel,
    val closeEvent: ClaimRewardRequest,
    val sheetState: HostActivity,
) {
    suspend operator fun invoke() {
        viewModel.logger.d("onAppSheetClose - launch - " + closeEvent.id)

        withContext(viewModel.ioDispatcher) {
            ClaimRewardCommunicationLambda(
                viewModel = viewModel,
                closeEvent = closeEvent,
            ).invoke()
        }
        // Runs only after withContext returns, so the claim call has already finished.
        ClaimRewardViewModel.onRewardClaimed(viewModel, closeEvent, sheetState)
    }
}
