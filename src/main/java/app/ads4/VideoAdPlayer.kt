/*
 * Holds a MediaPlayer with flags for prepared, playing, looping, muted and released state, plus a
 * job for playback work. Rendering goes through updateDisplay, which builds a
 * VASTAdPlayerUpdateDisplayAction with this player, the surface holder and the view, and invokes
 * it at once. The dispatcher and scope come from the constructor and satisfy the AdPlayer and
 * AdSlot interfaces.
 */
package app.ads4

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import io.tormera.sdk.VASTAdPlayerUpdateDisplayAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Suppress("unused", "EmptyClassBlock")
class VideoAdPlayer(
    val url: String,
    override val listener: Logger2,
    mainDispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
) : AdPlayer, AdSlot {
    override val mainDispatcher: CoroutineDispatcher = mainDispatcher
    override val scope: CoroutineScope = scope

    /**
     * Null until assigned from outside.
     */
    var mediaPlayer: MediaPlayer? = null
    var playerState: AdPlayerListener? = null

    var isPrepared = false
    var isPlaying = false
    var isLooping = false
    var isMuted = false
    var isReleased = false

    var playJob: Job? = null

    /** Shows the video on [holder] (null when the surface is gone), see [VASTAdPlayerUpdateDisplayAction]. */
    fun updateDisplay(holder: SurfaceHolder?, view: SurfaceView) = VASTAdPlayerUpdateDisplayAction(this, holder, view)()
}
