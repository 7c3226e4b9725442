/*
 * Lets one class collect several PlayerFragment flows. The kind chosen at construction decides
 * which handler gets each emitted value and what type the value is cast to. Equality and hashing
 * go through a function reference that names the same handler, so two collectors with the same
 * fragment and kind compare equal.
 */
package app.player

import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

// Flow collector that forwards values to a PlayerFragment handler, selected by kind.
class PlayerEventCollector(
    @JvmField val f: PlayerFragment,
    @JvmField val kind: Int
) : FlowCollector<Any?>, FunctionAdapter {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> f.handleCurrentSong(value as Song)
            1 -> f.handleControllerUiState(value as PlayControlUiState)
            2 -> f.handleStampUiState(value as PlayStampUiState)
            3 -> f.handleEvent(value as PlayerAction)
            // Kinds 4 and 6 carry Boolean values and share flowBool, which checks kind again to
            // pick the handler.
            4, 6 -> flowBool(value as Boolean)
            // The remaining time may arrive as any Number and is narrowed to Long, so an Int 30
            // becomes 30L.
            5 -> f.handleTimeRemaining((value as Number).toLong())
            else -> flowBool(value as Boolean)
        }
    }

    /**
     * Kind 4 goes to the timer state and kind 6 to shuffle mode. Any other kind, such as 7 from
     * the else branch of emit, reaches the count timer state.
     */
    suspend fun flowBool(b: Boolean) = when (kind) {
        4 -> f.handleTimerState(b)
        6 -> f.handleShuffleMode(b)
        else -> f.handleCountTimerState(b)
    }

    /**
     * This is equal only to another collector that is also a FunctionAdapter and has a matching
     * delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Each branch matches the emit branch for the same kind by naming that handler and its JVM
     * signature. Keep the two in step when adding a kind.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(2, f, PlayerFragment::class.java, "handleCurrentSong", "handleCurrentSong(Lcom/dortalor/global/domain/model/Song;)V", 4)
        1 -> AdaptedFunctionReference(2, f, PlayerFragment::class.java, "handleControllerUiState", "handleControllerUiState(Lcom/music/mp3/audio/musicplayer/presentation/player/PlayerUiState\$PlayControlUiState;)V", 4)
        2 -> AdaptedFunctionReference(2, f, PlayerFragment::class.java, "handleStampUiState", "handleStampUiState(Lcom/music/mp3/audio/musicplayer/presentation/player/PlayerUiState\$PlayStampUiState;)V", 4)
        3 -> AdaptedFunctionReference(2, f, PlayerFragment::class.java, "handleEvent", "handleEvent(Lcom/music/mp3/audio/musicplayer/presentation/player/PlayerEventContract;)V", 4)
        4 -> AdaptedFunctionReference(2, f, PlayerFragment::class.java, "handleTimerState", "handleTimerState(Z)V", 4)
        6 -> AdaptedFunctionReference(2, f, PlayerFragment::class.java, "handleShuffleMode", "handleShuffleMode(Z)V", 4)
        5 -> AdaptedFunctionReference(2, f, PlayerFragment::class.java, "handleTimeRemaining", "handleTimeRemaining(J)V", 4)
        else -> AdaptedFunctionReference(2, f, PlayerFragment::class.java, "handleCountTimerState", "handleCountTimerState(Z)V", 4)
    }

    /**
     * Hashes the same delegate that equals compares, so equal collectors hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
