package app.playlist

import androidx.recyclerview.widget.u_2
import com.dortalor.global.domain.model.PlaylistWithSongCount

/**
 * b treats items with the same playlistId as the same row, and a compares whole items with ==.
 */
object PlaylistDiffCallback : u_2<PlaylistWithSongCount>() {
    override fun a(
        oldItem: PlaylistWithSongCount, newItem: PlaylistWithSongCount
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: PlaylistWithSongCount, newItem: PlaylistWithSongCount
    ): Boolean {
        return oldItem.playlistId == newItem.playlistId
    }
}
