package app.ads4

import android.media.MediaPlayer
import coroutines.BaseDispatcher
import coroutines.CoroutineDispatcherType
import coroutines.CoroutineJob
import coroutines.CoroutineScopeType
import dispatching.ServiceScope

/**
 * Exposes the URL, dispatcher and scope needed by AdPlayer. The player, listener and flags start
 * as null or false.
 */
@Suppress("unused", "EmptyClassBlock")
internal class VideoAdPlayer(
    private val url: String,
    override val listener: Logger2,
    mainDispatcher: CoroutineDispatcherType,
    scope: ServiceScope,
) : AdPlayer {
    override val mainDispatcher: BaseDispatcher = mainDispatcher
    override val scope: CoroutineScopeType = scope

    private var mediaPlayer: MediaPlayer? = null
    private var playerState: AdPlayerListener? = null

    private var isPrepared = false
    private var isPlaying = false
    private var isLooping = false
    private var isMuted = false
    private var isReleased = false

    private var playJob: CoroutineJob? = null
}
