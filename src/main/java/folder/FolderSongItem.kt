/*
 * Wraps a folder or a song for the mixed list. Both fields are always present, and isFolder says
 * which one the row shows. equals and hashCode cover all three fields, so two items match only
 * when the flag, folder and song are all equal.
 */
package folder

import com.dortalor.global.domain.model.FolderWithSongCount
import com.dortalor.global.domain.model.Song

class FolderSongItem(val  isFolder:Boolean, val folder:FolderWithSongCount, val song:Song) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderSongItem) return false
        if (isFolder != other.isFolder) return false
        if (folder != other.folder) return false
        if (song != other.song) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isFolder.hashCode()
        result = 31 * result + folder.hashCode()
        result = 31 * result + song.hashCode()
        return result
    }

    override fun toString(): String {
        return "FolderWithSongCountOrSong(isFolder=$isFolder, folder=$folder, song=$song)"
    }


}
