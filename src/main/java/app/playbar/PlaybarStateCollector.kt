/*
 * Forwards values collected from a flow to one of three handler methods on the playback bar
 * fragment, chosen by kind at construction. Each value is cast to the type that handler takes, so
 * the collector must be attached to a flow of the matching type. Through FunctionAdapter it also
 * exposes a reference to the chosen fragment method, and its equality and hashing are based on
 * that reference.
 */
package app.playbar

import app.player.PlayControlUiState
import app.player.PlayStampUiState
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

// Adapted lambda to FlowCollector for PlaybackBarMainFragment
internal class PlaybarStateCollector(
    private val fragment: PlaybackBarMainFragment,
    private val kind: Int
) : FlowCollector<Any?>, FunctionAdapter {
    // kind: 0 = Song -> handleCurrentSong, 1 = PlayControlUiState -> handleControllerUiState, else = PlayStampUiState -> handleStampUiState
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null or wrongly typed value makes the cast throw before the handler runs.
            0 -> fragment.handleCurrentSong(value as Song)
            1 -> fragment.handleControllerUiState(value as PlayControlUiState)
            else -> fragment.handleStampUiState(value as PlayStampUiState)
        }
    }

    /**
     * Equality and hashCode both go through getFunctionDelegate, so they stay consistent: two
     * collectors for the same fragment and kind compare by equal references.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    /**
     * Builds a new reference on each call, naming the fragment method that emit uses for this
     * kind; within this class it serves only equals and hashCode.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> AdaptedFunctionReference(2, this.fragment, PlaybackBarMainFragment::class.java, "handleCurrentSong", "handleCurrentSong(Lcom/dortalor/global/domain/model/Song;)V", 4)
            1 -> AdaptedFunctionReference(2, this.fragment, PlaybackBarMainFragment::class.java, "handleControllerUiState", "handleControllerUiState(Lcom/music/mp3/audio/musicplayer/presentation/player/PlayerUiState\$PlayControlUiState;)Lcom/music/mp3/audio/musicplayer/databinding/FragmentPlayBarPanelBinding;", 12)
            else -> AdaptedFunctionReference(2, this.fragment, PlaybackBarMainFragment::class.java, "handleStampUiState", "handleStampUiState(Lcom/music/mp3/audio/musicplayer/presentation/player/PlayerUiState\$PlayStampUiState;)V", 4)
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
