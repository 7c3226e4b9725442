/*
 * Creates a MediaPlayer for player.url, attaches completion and error listeners and stores it on
 * the player. Setup runs at most once per player because isPrepared is set before any work. A data
 * source failure releases the new player and reports through the not-found or media-player error
 * action on the main dispatcher.
 */
package io.tormera.sdk

import android.media.MediaPlayer
import app.ads4.VideoAdPlayer
import app.dispatch4.CompletionListener
import app.dispatch4.ErrorListener
import java.io.FileNotFoundException
import kotlinx.coroutines.withContext

class VASTAdPlayerSetupAction(
    private val player: VideoAdPlayer
) {
    suspend operator fun invoke() {
        val dispatcher = player.mainDispatcher

        player.listener.render("Setup media player")

        if (player.isPrepared || player.isPlaying) {
            // Media player already prepared, nothing to do
            return
        }

        player.isPrepared = true

        val mediaPlayer = MediaPlayer()

        try {
            mediaPlayer.setDataSource(player.url)
        } catch (e: FileNotFoundException) {
            mediaPlayer.release()
            withContext(dispatcher) { VASTAdPlayerMediaFileNotFoundAction(player).invoke() }
            return
        } catch (e: Exception) {
            mediaPlayer.release()
            withContext(dispatcher) { VASTAdPlayerMediaPlayerErrorAction(player, e).invoke() }
            return
        }

        mediaPlayer.setOnCompletionListener(CompletionListener(player, 2))
        mediaPlayer.setOnErrorListener(ErrorListener(player, 2))

        player.mediaPlayer = mediaPlayer
    }

}
