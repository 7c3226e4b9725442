package app.dispatch4

import android.media.MediaPlayer
import app.ads4.VideoAdPlayer
import com.inmobi.media.f8_2
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer
import io.tormera.sdk.VastAdPlayerFinishCoroutine
import kotlinx.coroutines.launch

/** Forwards a completion event to the player selected by [type]. */
class CompletionListener(val target: Any, val type: Int) : MediaPlayer.OnCompletionListener {
    /**
     * A type of 0 or 1 casts the target to the named player. Any other value needs a VideoAdPlayer
     * target, or the cast throws.
     */
    override fun onCompletion(player: MediaPlayer?) {
        when (type) {
            0 -> f8_2.a(target as f8_2, player)
            1 -> SystemMediaPlayer.e(target as SystemMediaPlayer, player)
            else -> {
                val adPlayer = target as VideoAdPlayer
                // Clearing the listener first stops a second completion callback from launching
                // the finish again.
                adPlayer.mediaPlayer?.setOnCompletionListener(null)
                adPlayer.scope.launch { VastAdPlayerFinishCoroutine(adPlayer).finish() }
            }
        }
    }
}
