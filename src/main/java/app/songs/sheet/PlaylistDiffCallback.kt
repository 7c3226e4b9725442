package app.songs.sheet

import androidx.recyclerview.widget.u_2
import com.dortalor.global.domain.model.PlaylistWithSongCount

object PlaylistDiffCallback : u_2<PlaylistWithSongCount>() {

    /**
     * Compares whole items, so any changed field counts as a difference.
     */
    override fun a(oldItem: PlaylistWithSongCount, newItem: PlaylistWithSongCount): Boolean =
        oldItem == newItem

    /**
     * Matches items by playlistId alone, ignoring name and count.
     */
    override fun b(oldItem: PlaylistWithSongCount, newItem: PlaylistWithSongCount): Boolean {
        return oldItem.playlistId == newItem.playlistId
    }
}
