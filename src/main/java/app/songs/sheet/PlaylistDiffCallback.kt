/*
 * Decides, for list diffing, whether two rows are the same playlist and whether that playlist
 * changed.
 */
package app.songs.sheet

import androidx.recyclerview.widget.DiffUtil
import com.dortalor.global.domain.model.PlaylistWithSongCount

object PlaylistDiffCallback : DiffUtil.ItemCallback<PlaylistWithSongCount>() {

    override fun areContentsTheSame(oldItem: PlaylistWithSongCount, newItem: PlaylistWithSongCount): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: PlaylistWithSongCount, newItem: PlaylistWithSongCount): Boolean {
        // Identity is the playlist id alone, so a renamed playlist is updated in place rather than
        // replaced.
        return oldItem.playlistId == newItem.playlistId
    }
}
