/*
 * Wraps a tap action so it runs only when the view model allows dismissing on tap and no claim is
 * in progress.
 */
package io.tormera.sdk.open.claimReward

import kotlin.jvm.internal.Lambda

internal class ClaimRewardConditionalAction(
    val activity: ClaimRewardActivity,
    val action: Function0<Unit>,
) : Lambda<Unit>(0), Function0<Unit> {

    override operator fun invoke() {
        val viewModel = activity.getViewModel()
        if (viewModel.dismissOnTap && !viewModel.isClaiming()) {
            action.invoke()
        }
    }
}
