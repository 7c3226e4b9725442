/*
 * Builds a FolderBottomSheet with the folder stored as a parcelable argument and the action
 * listener attached directly.
 */
package app.folder

import android.os.Bundle
import com.dortalor.global.domain.model.FolderWithSongCount
import com.music.mp3.audio.musicplayer.presentation.folder.FolderBottomSheet

open class FolderBottomSheetFactory {
    fun newInstance(
        folder: FolderWithSongCount,
        folderActionListener: FolderActionListener
    ): FolderBottomSheet {
        val fragment = FolderBottomSheet()
        val args = Bundle().apply {
            putParcelable("FOLDER_WITH_SONG_COUNT", folder)
        }
        fragment.arguments = args
        // The listener is a plain field, so unlike the arguments bundle it is not restored if the
        // system recreates the fragment.
        fragment.listener = folderActionListener
        return fragment
    }
}
