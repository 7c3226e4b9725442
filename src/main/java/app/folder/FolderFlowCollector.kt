/*
 * Passes flow emissions on to FolderFragment by kind: 0 sends folder lists to handleFolderState,
 * and any other kind sends events to handleEventFolder.
 */
package app.folder

import app.folder.FolderOption
import folder.FolderEvent
import com.music.mp3.audio.musicplayer.presentation.folder.FolderFragment
import kotlinx.coroutines.flow.FlowCollector

internal class FolderFlowCollector(val fragment: FolderFragment, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The casts assume that the flow for each kind emits the matching type.
            0 -> fragment.handleFolderState(value as List<FolderOption>)
            else -> fragment.handleEventFolder(value as FolderEvent)
        }
    }
}
