/*
 * Turns a fragment's handler method into a FlowCollector, so each value collected from a flow is
 * passed to one LyricFragment or SearchLyricFragment handler chosen by kind. getFunctionDelegate
 * describes that same handler as a function reference. equals and hashCode compare those
 * references, so two collectors bound to the same fragment and handler count as equal. Kinds 0 to
 * 2 require a LyricFragment target, and every other kind requires a SearchLyricFragment.
 */
package app.lyric

import app.player.PlayControlUiState
import app.player.PlayStampUiState
import com.dortalor.global.domain.model.Song
import com.music.mp3.audio.musicplayer.base.BaseFragment
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment
import com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

// Forwards each emitted value to a fragment handler; [kind] selects the handler.
class LyricFlowCollector(
    val target: BaseFragment<*>,
    val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter
{
    // Both the target and the value are cast, so a mismatched fragment or value type throws
    // ClassCastException. Kind 3, or any other number including negatives, reaches
    // showImportLyricDialog.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { (target as LyricFragment).handleCurrentSong(value as Song); return }
            1 -> { (target as LyricFragment).handleControllerUiState(value as PlayControlUiState); return }
            2 -> { (target as LyricFragment).handleStampUiState(value as PlayStampUiState); return }
            else -> {
                (target as SearchLyricFragment).showImportLyricDialog(value as String)
                return
            }
        }
    }

    // A new reference is built on every call and names the same handler emit uses for that kind,
    // with its JVM signature. Equality below depends on these references comparing by value, not
    // identity.
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2, target as LyricFragment, LyricFragment::class.java, "handleCurrentSong",
            "handleCurrentSong(Lcom/dortalor/global/domain/model/Song;)V", 4
        )
        1 -> AdaptedFunctionReference(
            2, target as LyricFragment, LyricFragment::class.java, "handleControllerUiState",
            "handleControllerUiState(Lcom/music/mp3/audio/musicplayer/presentation/player/PlayerUiState\$PlayControlUiState;)V",
            4
        )
        2 -> AdaptedFunctionReference(
            2, target as LyricFragment, LyricFragment::class.java, "handleStampUiState",
            "handleStampUiState(Lcom/music/mp3/audio/musicplayer/presentation/player/PlayerUiState\$PlayStampUiState;)V",
            4
        )
        else -> AdaptedFunctionReference(
            2, target as SearchLyricFragment, SearchLyricFragment::class.java, "showImportLyricDialog",
            "showImportLyricDialog(Ljava/lang/String;)V", 4
        )
    }

    // Equality follows from target and kind rather than from the collector instance, and hashCode
    // uses the same delegate to stay consistent with it.
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
