/*
 * Immutable snapshot of the playback controls: the playing flag, a volume pair, the repeat and
 * shuffle modes and the playback parameters. Changes are made by copying, and DEFAULT starts
 * paused, unshuffled, with no repeat and zero volume.
 */
package app.player

import com.music.mp3.audio.musicplayer.player.RepeatMode
import player.playback.PlaybackParams

data class PlayControlUiState(
    val isPlaying: Boolean,
    val volume: Pair<Int, Int>,
    val repeatMode: RepeatMode,
    val shuffleMode: Boolean,
    val playbackParams: PlaybackParams
) {
    companion object {
        val DEFAULT =
            PlayControlUiState(
                isPlaying = false,
                volume = Pair(0, 0),
                repeatMode = RepeatMode.NO_REPEAT,
                shuffleMode = false,
                playbackParams = PlaybackParams(100)
            )
    }
}
