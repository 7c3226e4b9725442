/*
 * Forwards each ui state to the fragment's handleUiState. It also implements FunctionAdapter, so
 * equality and hash depend on the referenced function and its fragment, and two collectors for the
 * same fragment compare equal.
 */
package app.playlist.select

import com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectedFragment

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class UiStateCollector(private val fragment: PlaylistSelectedFragment) : FlowCollector<SelectPlayListDetailUiState> ,
    FunctionAdapter {
    override suspend fun emit(value: SelectPlayListDetailUiState) {
        fragment.handleUiState(value)
    }

    /**
     * The delegate names handleUiState bound to this fragment; equals and hashCode both use it,
     * which keeps the two consistent.
     */
    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(
            2,
            fragment,
            PlaylistSelectedFragment::class.java,
            "handleUiState",
            "handleUiState(Lcom/music/mp3/audio/musicplayer/presentation/playlist/select/SelectPlayListDetailUiState;)V",
            4
        )

    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
