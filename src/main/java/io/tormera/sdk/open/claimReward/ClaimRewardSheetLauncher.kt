/*
 * Turns each sheet result into a coroutine on the IO dispatcher that forwards the result to the
 * view model.
 */
package io.tormera.sdk.open.claimReward

import io.tormera.sdk.AppSheetResult
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClaimRewardSheetLauncher(
    val activity: ClaimRewardActivity,
) : Lambda<Unit>(1), (AppSheetResult) -> Unit {

    override operator fun invoke(status: AppSheetResult) {
        // A new CoroutineScope is made on each call and not kept, so nothing here can cancel the
        // launched job later.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch(block = ClaimRewardSheetCoroutine(activity = activity, status = status))
    }
}
