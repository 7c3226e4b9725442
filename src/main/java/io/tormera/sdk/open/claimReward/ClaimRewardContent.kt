/*
 * Draws the claim screen's full-screen area: a box with rounded top corners over a 75% opaque
 * overlay. Taps on the box reach the dismiss callback only through the conditional tap guard.
 * Inside the box, the code works out from the last lifecycle event whether the activity is paused
 * or stopped. It then registers a claim fallback and shows the background ad screen.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import core.BackgroundAdScreen
import core.ClaimResult
import core.RegisterFallbackForClaimReward
import core.noRippleClickable
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import theme.AppTheme

internal class ClaimRewardContent(
    val activity: ClaimRewardActivity,
    val onDismiss: Function0<Unit>,
    val event: Lifecycle.Event,
    val animationRef: Ref.ObjectRef<ClaimResult>,
    val state: MutableState<Boolean>,
) : Lambda<Unit>(3), @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier
                .testTag("claimFullscreenArea")
                .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                .background(AppTheme.colors.overlay.copy(alpha = 0.75f))
                .noRippleClickable(ClaimRewardConditionalAction(activity, onDismiss)),
        ) {
            // Paused or stopped activity counts as not in the foreground.
            val isPausedOrStopped =
                listOf(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP).contains(event)
            // Receives the paused-or-stopped flag, the result currently held in the shared
            // animation reference and the shared boolean state. Its action dismisses only while no
            // claim is running.
            RegisterFallbackForClaimReward(
                isPausedOrStopped,
                animationRef.element,
                state,
                ClaimRewardFallbackAction(activity, onDismiss),
            )
            // The background ad is active only while the activity is in the foreground and the
            // overlay is hidden. For example, ON_RESUME with the overlay hidden passes true, while
            // ON_PAUSE passes false.
            BackgroundAdScreen(
                activity.getViewModel(),
                activity.adActivity,
                !isPausedOrStopped && !activity.getViewModel().isOverlayVisible.value,
                activity,
            )
        }
    }
}
