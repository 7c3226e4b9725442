/*
 * Feeds flow emissions to one of two dialogs, with kind deciding how owner is cast. When kind is
 * 0, owner is a PlaySpeedDialog and the playback params go to handleStateSpeed. Any other kind
 * treats owner as a SleepTimerRemainingDialog and passes the value to handleTimerState as a Long.
 * Equality and hash code follow the bound handler reference.
 */
package app.fragment.inject

import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySpeedDialog
import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerRemainingDialog
import kotlinx.coroutines.flow.FlowCollector
import player.playback.PlaybackParams
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class PlayerSpeedTimerCollector(
    @JvmField val owner: BaseBottomSheetFragment<*>,
    @JvmField val kind: Int,
) : FlowCollector<Any>, FunctionAdapter {
    override suspend fun emit(value: Any) {
        // The timer branch accepts any Number and narrows it with toLong, so an Int 30000 becomes
        // 30000L.
        when (kind) {
            // Owner must match kind; a mismatched fragment fails this cast when the first value
            // arrives.
            0 -> (owner as PlaySpeedDialog).handleStateSpeed(value as PlaybackParams)
            else -> (owner as SleepTimerRemainingDialog).handleTimerState((value as Number).toLong())
        }
    }

    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * This also casts owner, so equals and hashCode throw on a mismatched owner too.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> AdaptedFunctionReference(
                2, owner as PlaySpeedDialog, PlaySpeedDialog::class.java, "handleStateSpeed",
                "handleStateSpeed(Lcom/music/mp3/audio/musicplayer/player/PlaybackParams;)V", 4
            )
            else -> AdaptedFunctionReference(
                2, owner as SleepTimerRemainingDialog, SleepTimerRemainingDialog::class.java,
                "handleTimerState", "handleTimerState(J)V", 4
            )
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
