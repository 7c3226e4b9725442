/*
 * Forwards each flow value to one of two handlers on SelectSongFolderDetailFragment, chosen by
 * type: 0 sends UI state and any other type sends selection-update events. The class also acts as
 * a FunctionAdapter, so equality and hashing follow a function reference built for the same
 * handler. Two collectors for the same fragment and handler therefore compare equal.
 */
package app.folder.state

import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import presentation.songs.select.UpdateSuccess

class FragmentEventCollector(
    val fragment: SelectSongFolderDetailFragment,
    val type: Int
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (type) {
            // A type-0 collector that receives anything other than SelectSongFolderDetailUiState
            // fails here with ClassCastException.
            0 -> fragment.handleUiState(value as SelectSongFolderDetailUiState)
            else -> fragment.handleEventSelectedSong(value as UpdateSuccess)
        }
    }

    /**
     * Accepts any object that implements both interfaces, not only this class, and compares by
     * delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * A new reference is built on each call, so equality rests on the reference's own equals.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (type) {
            0 -> AdaptedFunctionReference(
                2, fragment, SelectSongFolderDetailFragment::class.java, "handleUiState",
                "handleUiState(Lcom/music/mp3/audio/musicplayer/presentation/folder/detail/select/SelectSongFolderDetailUiState;)V",
                4
            )
            else -> AdaptedFunctionReference(
                2, fragment, SelectSongFolderDetailFragment::class.java,
                "handleEventSelectedSong",
                "handleEventSelectedSong(Lcom/music/mp3/audio/musicplayer/presentation/songs/select/EventUpdateSelectSong;)V",
                4
            )
        }
    }

    /**
     * Derived from the same delegate as equals, so equal collectors hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
