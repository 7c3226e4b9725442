package io.tormera.sdk.open.ads

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.Lifecycle
import app.ads4.CutoutPadding
import app.ads4.TextValue
import app.ads4.WebViewAdRenderer
import io.tormera.sdk.DisplaySize
import kotlinx.coroutines.Dispatchers

/**
 * The ad activity's screen: the ad's creative (the page its asset names) in a web view over the
 * whole screen, with a Close. The playback follows [event] (resumed or paused); the first touch
 * on the creative is the ad's call to action (the store page opens, or the ad is marked claimed
 * when offline); Close does what the back key does.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AdScaffoldComposable(
    activity: AdActivity,
    applyFlagSnapshot: MutableState<Boolean>,
    event: Lifecycle.Event,
    iconBitmap: MutableState<ImageBitmap?>,
    interactionStarted: MutableState<Boolean>,
) {
    val viewModel = activity.viewModel()
    LaunchedEffect(event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.resume()
            Lifecycle.Event.ON_PAUSE -> viewModel.pause()
            else -> Unit
        }
    }
    val renderer = remember {
        WebViewAdRenderer(viewModel.logger, Dispatchers.Main).apply {
            url = (viewModel.communication.ad.advertising.asset as? TextValue)?.value
        }
    }
    renderer.showFullscreen(
        fullscreenUIManager = CutoutPadding(),
        onClick = {
            if (!interactionStarted.value) {
                interactionStarted.value = true
                viewModel.showOverlayOrEndscreen(activity, DisplaySize.SMALL)
            }
        },
        onClose = { viewModel.onClaimLaterClick(activity) },
    )
}
