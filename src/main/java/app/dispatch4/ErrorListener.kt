package app.dispatch4

import android.media.MediaPlayer
import app.ads4.CoroutineBuilders
import app.ads4.VideoAdPlayer
import com.inmobi.media.f8_2
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer
import io.tormera.sdk.ShowError
import kotlinx.coroutines.launch

/** Forwards an error event to the player selected by [type]. */
class ErrorListener(val target: Any, val type: Int) : MediaPlayer.OnErrorListener {
    /**
     * The other branches return whatever the forwarded handler returns.
     */
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean = when (type) {
        0 -> f8_2.a(target as f8_2, player, what, extra)
        1 -> SystemMediaPlayer.f(target as SystemMediaPlayer, player, what, extra)
        else -> {
            val adPlayer = target as VideoAdPlayer
            // The error reaches the player's state on its main dispatcher, in a scope built from
            // that dispatcher, not in adPlayer.scope.
            CoroutineBuilders.scopeOf(adPlayer.mainDispatcher).launch {
                adPlayer.playerState?.onShowError(ShowError(ShowError.Type.MEDIA_PLAYER_ERROR, "what: $what, extra: $extra"))
            }
            // Returning false reports the error as unhandled, so MediaPlayer then calls the
            // completion listener.
            false
        }
    }
}
