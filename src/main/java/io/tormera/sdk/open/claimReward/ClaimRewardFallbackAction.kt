/*
 * Wraps an action so it runs only when no claim is in progress. Unlike the tap guard, it ignores
 * the dismiss-on-tap setting.
 */
package io.tormera.sdk.open.claimReward

import kotlin.jvm.internal.Lambda

internal class ClaimRewardFallbackAction(
    val activity: ClaimRewardActivity,
    val action: Function0<Unit>,
) : Lambda<Unit>(0), Function0<Unit> {

    override operator fun invoke() {
        val viewModel = activity.getViewModel()
        if (!viewModel.isClaiming()) {
            action.invoke()
        }
    }
}
