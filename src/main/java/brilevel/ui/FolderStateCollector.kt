/*
 * Flow collector that passes each emitted folder list to the fragment's handleFolderState. Its
 * equality is defined through a function reference to that fragment method rather than by instance
 * identity.
 */
package brilevel.ui

import com.dortalor.global.domain.model.FolderWithSongCount
import com.music.mp3.audio.musicplayer.presentation.folder.hidden.BrileVelFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class FolderStateCollector(
    private val fragment: BrileVelFragment,
) : FlowCollector<List<FolderWithSongCount>>, FunctionAdapter {
    override suspend fun emit(value: List<FolderWithSongCount>) {
        fragment.handleFolderState(value)
    }

    // Collectors wrapping the same fragment method compare equal
    override fun getFunctionDelegate(): Function<*> {
        return AdaptedFunctionReference(
            2, fragment, BrileVelFragment::class.java, "handleFolderState",
            "handleFolderState(Ljava/util/List;)V", 4
        )
    }

    override fun equals(other: Any?): Boolean {
        // Any collector that is also a FunctionAdapter can match, so two separate instances built
        // for the same fragment compare equal.
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // The hash is derived from the same delegate that equals compares, so equal collectors
        // always hash alike.
        return getFunctionDelegate().hashCode()
    }
}
