/*
 * Draws the claim sheet from the host's view model and the states the caller passes in, then
 * composes the step that follows a claim. The caller owns showDialog, userChoice and clickState;
 * this code only reads them, and the button's colour and enabled state follow clickState. The view
 * model's isLoading switches on the second part. That part either composes a preloaded app sheet
 * or, when none can be built, launches a one-shot coroutine that runs the claim with appSheet set
 * to false.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.ads4.ClaimRewardContent
import app.ads4.ClaimRewardListener
import io.tormera.sdk.ClaimRewardLaunchLambda
import io.tormera.sdk.ScreenType
import kotlinx.coroutines.delay
import util.toAppSheetProduct

/**
 * The claim sheet: [content]'s title, the reward (its app's icon and name, the rewards left) and
 * the Claim button, which runs [action]. Without a reward (offline, or [showDialog]) the button
 * closes the screen. A Close control shows after the configured timeout when closing is enabled.
 * Clicks wait while the screen is paused.
 */
@Composable
internal fun ComposeBlock(
    showDialog: MutableState<Boolean>,
    host: ClaimRewardActivity,
    action: () -> Unit,
    userChoice: MutableTransitionState<Boolean>,
    lifecycleState: Lifecycle.Event,
    content: ClaimRewardContent,
    clickState: MutableState<Boolean>,
) {
    val viewModel = host.viewModel
    // True only when there is a reward count and no dialog: claimNumber 3 with showDialog false
    // lets Claim run action, while the same count with showDialog true, or a null count, makes the
    // button close the screen.
    val hasReward = content.claimNumber != null && !showDialog.value
    // Any event other than ON_PAUSE or ON_STOP counts as active, so ON_CREATE, ON_START and
    // ON_RESUME all leave the controls clickable.
    val active = lifecycleState != Lifecycle.Event.ON_PAUSE && lifecycleState != Lifecycle.Event.ON_STOP
    // The flag is set before closeActivity runs, so it is already true during the close; the Claim
    // button uses this same lambda when there is no reward.
    val close = {
        viewModel.closedByUser = true
        viewModel.closeActivity(host)
    }
    // Remembered so it survives recomposition; it starts false, and nothing here resets it once it
    // is set.
    var closeShown by remember { mutableStateOf(false) }
    // Keyed on closeEnabled, so a change of that value cancels a pending delay and starts again;
    // with a timeout of 3000 the control appears 3 s after closeEnabled becomes true, and a
    // timeout of 0 shows it at once.
    LaunchedEffect(viewModel.closeEnabled) {
        if (viewModel.closeEnabled) {
            delay(viewModel.closeTimeoutMillis.toLong())
            closeShown = true
        }
    }
    // The sheet slides in from below by its full height and slides out the same way, following
    // userChoice's target state.
    AnimatedVisibility(
        visibleState = userChoice,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                .background(Color.White)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (closeShown) {
                BasicText(
                    text = "Close",
                    style = TextStyle(color = Color.DarkGray, fontSize = 14.sp),
                    modifier = Modifier
                        .align(Alignment.End)
                        .testTag("closeClaimRewardScreenButton")
                        .clickable(enabled = active, onClick = close),
                )
            }
            BasicText(
                text = content.title,
                style = TextStyle(color = Color.Black, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
            )
            content.icon?.let { Image(bitmap = it, contentDescription = null, modifier = Modifier.size(64.dp)) }
            BasicText(
                text = content.message,
                style = TextStyle(color = Color(0xFF5E35B1), fontSize = 18.sp, textAlign = TextAlign.Center),
                modifier = Modifier.testTag("claimRewardTitle"),
            )
            content.claimNumber?.let {
                BasicText(text = "× $it", style = TextStyle(color = Color.DarkGray, fontSize = 14.sp))
            }
            // While a claim is under way and there is a reward, the button turns grey and is
            // disabled; while paused or stopped it is disabled but keeps its colour.
            Box(
                modifier = Modifier
                    .testTag("claimRewardButton")
                    .clip(RoundedCornerShape(24.dp))
                    .background(if (hasReward && clickState.value) Color.Gray else Color(0xFF5E35B1))
                    // A claim under way blocks Claim, not the close (after a failed claim).
                    .clickable(enabled = active && !(hasReward && clickState.value), onClick = if (hasReward) action else close)
                    .padding(horizontal = 32.dp, vertical = 12.dp),
            ) {
                BasicText(text = content.buttonText, style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold))
            }
        }
    }
    // Once Claim asked for it (the view model's isLoading), the reward's app sheet (its store page,
    // preloaded) covers the screen; closing it claims the reward. Without a loaded sheet the
    // store page opens instead (ClaimRewardNotFoundCoroutine).
    val reward = viewModel.rewards.firstOrNull()
    // Only the first reward is used; an empty reward list, or isLoading set to false, composes
    // nothing here.
    if (viewModel.isLoading.value && reward != null) {
        val listener = ClaimRewardListener(viewModel, reward, host)
        // A reward whose ad has no reward-click page (its store page) has no sheet.
        val product = remember(reward) { runCatching { toAppSheetProduct(reward) }.getOrNull() }
        val sheet = product?.let {
            viewModel.communication.appSheetDisplayController.createAppSheet(
                ScreenType.CLAIM_REWARD_SCREEN, it, host.cutoutPadding, action,
            ) {
                // isLoading is cleared before onClaimed, so this branch is gone at the next
                // recomposition whatever onClaimed does.
                viewModel.isLoading.value = false
                listener.onClaimed()
            }
        }
        if (sheet != null) {
            sheet()
        } else {
            // Keyed on Unit, it runs once while this branch stays composed, and it is cancelled if
            // isLoading turns false or the reward list empties.
            LaunchedEffect(Unit) {
                ClaimRewardNotFoundCoroutine(host, clickState) {
                    ClaimRewardLaunchLambda(viewModel, reward, host, listener, appSheet = false)()
                }(this)
            }
        }
    }
}
