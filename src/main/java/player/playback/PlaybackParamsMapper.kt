package player.playback

import androidx.media3.common.PlaybackParameters
import com.dortalor.global.data.LocalPreferences

/** The stored playback speed, a percentage (100 is normal speed), to the player's parameters. */
object PlaybackParamsMapper {
    @JvmStatic
    fun fromPreferences(params: LocalPreferences.PlaybackParams): PlaybackParams =
        PlaybackParams(params.playbackSpeed)

    /** A speed of 0 (never stored) plays at normal speed. */
    @JvmStatic
    fun toPlaybackParameters(params: PlaybackParams): PlaybackParameters =
        if (params.playbackSpeed > 0) PlaybackParameters(params.playbackSpeed / 100f) else PlaybackParameters.DEFAULT
}
