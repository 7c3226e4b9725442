/*
 * Wraps an Android Equalizer that is bound to the player's audio session and created once at
 * construction. Callers can then switch it on or off and load band levels from a preset. If no
 * equalizer was created, both methods do nothing.
 */
package app.equalizer

import android.media.audiofx.Equalizer
import app.logging.AppLog
import com.dortalor.global.domain.model.Preset
import exoplayer.AppExoPlayer
import player.ExoPlayerImpl

class EqualizerController(
    exoPlayer: AppExoPlayer,
) {
    private var equalizer: Equalizer? = null

    init {
        (exoPlayer as ExoPlayerImpl).updateSessionState()
        // Any failure while creating the equalizer is logged and leaves it null, so construction
        // still succeeds.
        runCatching {
            equalizer?.release()
            val sessionId = exoPlayer.audioSessionId
            // A session id of 0 is skipped, so no equalizer is attached.
            if (sessionId != 0) {
                AppLog.logInfo("${EqualizerController::class.java.simpleName} setAudioSessionId = $sessionId")
                // Int.MAX_VALUE asks for the highest priority in controlling this audio session.
                equalizer = Equalizer(Int.MAX_VALUE, sessionId)
            }
        }.onFailure {
            AppLog.logError(it)
        }
    }

    fun enableEqualizer(isEnable: Boolean) {
        AppLog.logInfo("${EqualizerController::class.java.simpleName} setEqualizerEnable = $isEnable")
        try {
            equalizer?.enabled = isEnable
        } catch (e: Throwable) {
            AppLog.logError(e)
        }
    }

    fun applyPreset(preset: Preset) {
        equalizer?.run {
            AppLog.logInfo("${this.javaClass.simpleName} setEqualizerPreset: preset = ${preset.name}")
            val presetBandLevel = preset.bandLevel
            AppLog.logInfo("${EqualizerController::class.java.simpleName} setEqualizerBandLevel: $presetBandLevel")
            try {
                val n1: Int = this.numberOfBands.toInt()
                val nPst: Int = presetBandLevel.size
                // Only bands that both the device and the preset cover are set. For example, with
                // 5 bands and 10 preset levels, bands 0 to 4 change and the extra levels are
                // ignored.
                for (i in 0 until minOf(n1, nPst)) {
                    this.setBandLevel(i.toShort(),presetBandLevel[i].toShort())
                }
            } catch (e: Throwable) {
                AppLog.logError(e)
            }
        }
    }
}
