/*
 * Delivers each emitted flow value to a fragment's state handler chosen by type: 0 sends a
 * PlayListWithSongs to MyPlayListDetailFragment.handleMyPlaylist, and any other type sends a
 * PlaylistUiState to PlayListOptionDetailFragment.handlePlaylistUiState. As a FunctionAdapter it
 * exposes that handler as an adapted function reference, and equals and hashCode both go through
 * the reference, so two collectors compare equal when their references match.
 */
package app.playlist2

import com.music.mp3.audio.musicplayer.base.BaseFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import model.PlayListWithSongs

/** Collects playlist state into the matching fragment handler, comparable by the referenced function. */
class PlaylistFlowCollector(val owner: BaseFragment<*>, val type: Int) : FlowCollector<Any?>,
    FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> (owner as MyPlayListDetailFragment).handleMyPlaylist(value as PlayListWithSongs)
            else -> (owner as PlayListOptionDetailFragment).handlePlaylistUiState(value as PlaylistUiState)
        }
    }

    /**
     * Both branches run the same test: the other object must be a FlowCollector and
     * FunctionAdapter whose function delegate equals this one's.
     */
    override fun equals(other: Any?): Boolean = when (type) {
        0 -> other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
        else -> other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Builds a new reference on each call, bound to owner; the cast throws if owner is not the
     * fragment that type expects.
     */
    override fun getFunctionDelegate(): Function<*> = when (type) {
        0 -> AdaptedFunctionReference(
            2,
            owner as MyPlayListDetailFragment,
            MyPlayListDetailFragment::class.java,
            "handleMyPlaylist",
            "handleMyPlaylist(Lcom/dortalor/global/domain/model/PlayListWithSongs;)" +
                    "Lcom/music/mp3/audio/musicplayer/databinding/FragmentMyPlaylistDetailBinding;", 12
        )

        else -> AdaptedFunctionReference(
            2,
            owner as PlayListOptionDetailFragment,
            PlayListOptionDetailFragment::class.java,
            "handlePlaylistUiState",
            "handlePlaylistUiState(Lcom/music/mp3/audio/musicplayer/presentation" +
                    "/playlist/detail/PlaylistUiState;)V", 4
        )
    }

    override fun hashCode(): Int = when (type) {
        0 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
