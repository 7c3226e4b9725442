package io.tormera.sdk

import android.view.SurfaceView
import app.ads4.VideoAdPlayer
import kotlinx.coroutines.withContext

/**
 * Resizes the SurfaceView layout params so the video keeps its native aspect
 * ratio within the view's current bounds. The layout change is applied on the
 * player's main dispatcher.
 */
internal suspend fun UpdateBoundsLambda(videoPlayer: VideoAdPlayer, surfaceView: SurfaceView) {
    val mediaPlayer = videoPlayer.mediaPlayer ?: return

    // Determine the video's aspect ratio (width / height)
    val videoWidth = mediaPlayer.videoWidth
    val videoHeight = mediaPlayer.videoHeight
    // A zero video height, for example before the size is known, gives Infinity or NaN here.
    val videoAspectRatio = videoWidth.toFloat() / videoHeight.toFloat()

    // Determine the SurfaceView's current dimensions
    val parentWidth = surfaceView.width
    val parentHeight = surfaceView.height
    // Likewise for a view not yet laid out (width or height 0).
    val parentAspectRatio = parentWidth.toFloat() / parentHeight.toFloat()

    // Get layout params from the SurfaceView
    val layoutParams = surfaceView.layoutParams

    // Compare aspect ratios
    if (videoAspectRatio > parentAspectRatio) {
        // If video is wider than the view, adjust height
        val newHeight = (parentWidth / videoAspectRatio).toInt()
        // For example, a 1080x1920 view and 16:9 video: 1.78 > 0.5625, so height = 1080 / 1.78 ≈
        // 607.
        layoutParams.height = newHeight
        layoutParams.width = parentWidth // Keep the view's width
    } else {
        // If video is taller than the view, adjust width
        val newWidth = (parentHeight * videoAspectRatio).toInt()
        // Equal ratios also land here, so width becomes parentHeight times the ratio.
        layoutParams.width = newWidth
        layoutParams.height = parentHeight // Keep the view's height
    }

    // Apply the updated layout params on the player's main dispatcher
    withContext(videoPlayer.mainDispatcher) {
        // Params are mutated in place on the caller's dispatcher. This reassignment is what
        // triggers relayout.
        surfaceView.layoutParams = layoutParams
    }
}
