package io.tormera.sdk.open.ads

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import app.ads4.CutoutPadding
import app.ads4.FullscreenAdContainer
import io.tormera.sdk.DisplaySize
import io.tormera.sdk.LifecycleEventHandler
import io.tormera.sdk.SurfaceViewFactory

/**
 * The ad activity's screen: the ad's video (the view model's player, shown on the surface that
 * [SurfaceViewFactory] builds) over the whole screen, with a Close. The playback follows [event]
 * (resumed or paused); the first touch on the video is the ad's call to action (the store page
 * opens, or the ad is marked claimed when offline); Close does what the back key does, and the
 * end of the video closes the screen.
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
    // The last event the video acted on (LifecycleEventHandler, the video view's update).
    val handledEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    // The end of the video (the player's finish, or a skip) closes the screen, which ends the show.
    LaunchedEffect(viewModel.isAborted.value) {
        if (viewModel.isAborted.value) activity.finish()
    }
    FullscreenAdContainer(CutoutPadding(), onClose = { viewModel.onClaimLaterClick(activity) }) {
        AndroidView(
            factory = { context ->
                SurfaceViewFactory(activity, viewModel).invoke(context).apply {
                    setOnTouchListener { _, _ ->
                        if (!interactionStarted.value) {
                            interactionStarted.value = true
                            viewModel.showOverlayOrEndscreen(activity, DisplaySize.SMALL)
                        }
                        false
                    }
                }
            },
            update = LifecycleEventHandler(viewModel, event, handledEvent),
        )
    }
}
