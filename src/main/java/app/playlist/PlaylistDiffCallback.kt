/*
 * Tells DiffUtil that rows with equal playlistId are the same playlist, and rebinds a row only
 * when == finds the old and new values differ, such as after a count change.
 */
package app.playlist

import androidx.recyclerview.widget.DiffUtil
import com.dortalor.global.domain.model.PlaylistWithSongCount

object PlaylistDiffCallback : DiffUtil.ItemCallback<PlaylistWithSongCount>() {
    override fun areContentsTheSame(
        oldItem: PlaylistWithSongCount, newItem: PlaylistWithSongCount
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: PlaylistWithSongCount, newItem: PlaylistWithSongCount
    ): Boolean {
        return oldItem.playlistId == newItem.playlistId
    }
}
