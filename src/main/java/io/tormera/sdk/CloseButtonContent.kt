/*
 * Wraps a call to CutoutAwareCloseButton as a Compose function of (Composer, Int). It captures
 * every argument except the composer and passes the Composer received at invocation. The incoming
 * Int is ignored.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import app.ads4.ClaimRewardViewModel
import app.ads4.CutoutAwareCloseButton
import app.ads4.CutoutPadding
import app.ads4.HostActivity
import ui.AnimationState

internal class CloseButtonContent(
    private val animationState: AnimationState,
    private val model: ClaimRewardViewModel,
    private val config: CutoutPadding,
    private val visible: Boolean,
    private val style: HostActivity,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The captured changed flags are passed with their lowest bit set.
        CutoutAwareCloseButton(
            animationState,
            model,
            config,
            visible,
            style,
            p1,
            changedFlags or 1
        )
    }
}
