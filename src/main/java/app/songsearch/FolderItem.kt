/*
 * Wraps one folder and its song count as a search row.
 */
package app.songsearch

import com.dortalor.global.domain.model.FolderWithSongCount

data class FolderItem(val folder: FolderWithSongCount) : SearchData() {
    override fun toString(): String = "FolderType(folder=$folder)"
}
