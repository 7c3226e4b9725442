/*
 * Compares list rows for diffing. Two rows are the same item when both the folder name and the
 * song title match, and unchanged when FolderSongItem.equals holds.
 */
package folder

import androidx.recyclerview.widget.DiffUtil

class FolderSongDiffCallback : DiffUtil.ItemCallback<FolderSongItem>() {

    companion object{
        val instance = FolderSongDiffCallback()
    }
    override fun areContentsTheSame(oldItem: FolderSongItem, newItem: FolderSongItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: FolderSongItem, newItem: FolderSongItem): Boolean {
        return oldItem.folder.name == newItem.folder.name && oldItem.song.title == newItem.song.title
    }
}
