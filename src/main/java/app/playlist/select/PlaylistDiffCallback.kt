/*
 * Compares playlist rows for the list differ by playlist id and data-class equality, and emits a
 * payload when only the selection flag should be refreshed.
 */
package app.playlist.select

import androidx.recyclerview.widget.DiffUtil

import com.dortalor.global.domain.model.PlaylistWithSongCount

object PlaylistDiffCallback : DiffUtil.ItemCallback<PlaylistWithSongCount>() {
    override fun areItemsTheSame(oldItem: PlaylistWithSongCount, newItem: PlaylistWithSongCount) =
        oldItem.playlistId == newItem.playlistId

    override fun areContentsTheSame(
        oldItem: PlaylistWithSongCount,
        newItem: PlaylistWithSongCount
    ) =
        oldItem == newItem

    override fun getChangePayload(
        oldItem: PlaylistWithSongCount,
        newItem: PlaylistWithSongCount
    ): Any? {
        // Only a changed selection flag produces a payload; any other content change returns null,
        // so the row gets a full bind.
        if (oldItem.isSelected != newItem.isSelected) {
            return "PAYLOAD_UPDATE_SELECTED"
        }
        return null
    }
}
