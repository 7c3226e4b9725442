/*
 * Collects two flows into SelectSongDetailFragment, with id choosing the handler. It also
 * implements e_2 so that it describes itself through getFunctionDelegate as a reference to that
 * handler on fragment. equals and hashCode are both built from that delegate, so equality follows
 * the delegate rather than object identity.
 */
package presentation.songs.select

import coroutines.context.c_2
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.e_2
import flow.core.g_2
import zl.d_2
import zl.r_2

/** Forwards collected values to [fragment]: UI state when [id] is 0, selection events otherwise. */
class SelectSongDetailUiCollector(
    val fragment: SelectSongDetailFragment,
    val id: Int
) : g_2, e_2 {

    override fun emit(value: Any?, continuation: c_2): Any? {
        when (id) {
            0 -> {
                fragment.handleUiState(value as SelectSongDetailUiState)
                return r_2.a
            }
            else -> {
                fragment.handleEventSelectedSong(value as EventUpdateSelectSong)
                return r_2.a
            }
        }
    }

    /**
     * Any object that is both g_2 and e_2 can be equal, including one of another class whose
     * delegate matches.
     */
    override fun equals(other: Any?): Boolean {
        when (id) {
            0 -> return other is g_2 && other is e_2 && getFunctionDelegate() == other.getFunctionDelegate()
            else -> return other is g_2 && other is e_2 && getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * A new reference object is built on every call, so equals and hashCode depend on its value
     * equality, not on identity.
     */
    override fun getFunctionDelegate(): d_2<*> {
        when (id) {
            0 -> return AdaptedFunctionReference(2, fragment, SelectSongDetailFragment::class.java, "handleUiState", "handleUiState(Lcom/music/mp3/audio/musicplayer/presentation/songs/select/SelectSongDetailUiState;)V", 4)
            else -> return AdaptedFunctionReference(2, fragment, SelectSongDetailFragment::class.java, "handleEventSelectedSong", "handleEventSelectedSong(Lcom/music/mp3/audio/musicplayer/presentation/songs/select/EventUpdateSelectSong;)V", 4)
        }
    }

    /**
     * Matches equals: equal delegates give equal hash codes.
     */
    override fun hashCode(): Int {
        when (id) {
            0 -> return getFunctionDelegate().hashCode()
            else -> return getFunctionDelegate().hashCode()
        }
    }
}
