package io.tormera.sdk

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.ads4.VideoAdPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VASTAdPlayerUpdateDisplayAction(
    private val player: VideoAdPlayer,
    private val holder: SurfaceHolder?,
    private val view: SurfaceView,
) {
    operator fun invoke() {
        val scope: CoroutineScope = player.scope

        player.listener.render("Update display, surface holder: $holder, media player: ${player.mediaPlayer}")

        val newHolder = holder
        val mediaPlayer = player.mediaPlayer
        if (mediaPlayer != null) {
            // A null holder detaches the surface. On a new holder, a playing player refits its
            // bounds to the view and one not yet playing is prepared (then started) on it.
            mediaPlayer.setDisplay(holder)

            if (newHolder != null) {
                if (player.isPlaying) {
                    // Launched without waiting, so the seek below runs before this coroutine
                    // starts.
                    scope.launch { UpdateBoundsLambda(player, view) }

                    val position = mediaPlayer.currentPosition

                    player.listener.render("Seek to $position")
                    // Seeks in place to the closest frame rather than a sync frame.
                    player.mediaPlayer?.seekTo(position.toLong(), MediaPlayer.SEEK_CLOSEST)
                } else {
                    scope.launch { VastPrepareTask(player, view)() }
                }
            }

        }

    }
}
