/*
 * Pairs a folder with the isFolder flag that FolderAdapter uses to pick the view type.
 */
package app.folder

import com.dortalor.global.domain.model.FolderWithSongCount

data class FolderOption(
    val folder: FolderWithSongCount,
    val isFolder: Boolean
) {
    companion object {
        /**
         * Because isFolder is false, DEFAULT is shown as the scan row.
         */
        val DEFAULT = FolderOption(FolderWithSongCount.EMPTY, isFolder = false)
    }
}
