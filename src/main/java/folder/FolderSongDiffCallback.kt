package folder

import androidx.recyclerview.widget.u_2

class FolderSongDiffCallback : u_2<FolderSongItem>() {

    companion object{
        val instance = FolderSongDiffCallback()
    }
    override fun a(oldItem: FolderSongItem, newItem: FolderSongItem): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: FolderSongItem, newItem: FolderSongItem): Boolean {
        // Compares both the folder name and the song title, since every item carries both.
        return oldItem.folder.name == newItem.folder.name && oldItem.song.title == newItem.song.title
    }
}
