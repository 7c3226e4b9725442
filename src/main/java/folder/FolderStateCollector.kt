/*
 * Routes flow values to one of two fragment handlers chosen by target, casting each value to the
 * type that handler takes. As a FunctionAdapter, it bases equality and hashing on a function
 * reference to the chosen handler. As a result, two collectors for the same fragment and handler
 * compare equal.
 */
package folder

import com.dortalor.global.domain.model.FolderWithSongCount
import com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

// target 0 forwards folder lists to the fragment, any other value forwards folder paths.
internal class FolderStateCollector(
    private val fragment: FolderInternalStorageFragment,
    private val target: Int
) : FlowCollector<Any?>,
    FunctionAdapter {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (target) {
            // A value of the wrong type fails the cast with ClassCastException. The unchecked List
            // cast checks only that the value is a List, not its element type.
            0 -> fragment.handleFolderState(value as List<FolderSongItem>)
            else -> fragment.handleFolderPathState(value as String)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FlowCollector<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * A new reference object is built on each call, so equals and hashCode work only if these
     * references compare by value rather than by identity.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (target) {
            0 -> AdaptedFunctionReference(
                2, fragment, FolderInternalStorageFragment::class.java, "handleFolderState", "handleFolderState(Ljava/util/List;)V", 4
            )
            else -> AdaptedFunctionReference(
                2, fragment, FolderInternalStorageFragment::class.java, "handleFolderPathState", "handleFolderPathState(Ljava/lang/String;)V", 4
            )
        }
    }
}
