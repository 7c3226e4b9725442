package app.ads4

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Exposes the URL, dispatcher and scope needed by AdPlayer. The player, listener and flags start
 * as null or false.
 */
@Suppress("unused", "EmptyClassBlock")
class VideoAdPlayer(
    val url: String,
    override val listener: Logger2,
    mainDispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
) : AdPlayer, AdSlot {
    override val mainDispatcher: CoroutineDispatcher = mainDispatcher
    override val scope: CoroutineScope = scope

    var mediaPlayer: MediaPlayer? = null
    var playerState: AdPlayerListener? = null

    var isPrepared = false
    var isPlaying = false
    var isLooping = false
    var isMuted = false
    var isReleased = false

    var playJob: Job? = null
}
