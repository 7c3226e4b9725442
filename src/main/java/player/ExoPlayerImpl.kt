package player

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import exoplayer.AppExoPlayer

/** The AppExoPlayer over a media3 ExoPlayer. */
class ExoPlayerImpl(
    private val context: Context,
    private val player: ExoPlayer
) : AppExoPlayer, ExoPlayer by player {

    /** Gives the player an audio session id when it has none, so audio effects can attach to it. */
    fun updateSessionState() {
        if (player.audioSessionId == C.AUDIO_SESSION_ID_UNSET) {
            player.audioSessionId = Util.generateAudioSessionIdV21(context)
        }
    }
}
