/*
 * Handles taps on a playlist row by reading the playlist at the row's current position, then
 * calling onClickMyPlaylist for type 0 or showing the playlist bottom sheet for any other type.
 */
package app.songsearch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaylistClickListener(private val holder: PlaylistViewHolder, private val adapter: SearchAdapter, private val type: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        val position = holder.bindingAdapterPosition
        // Skips the tap when the holder is detached from the adapter.
        if (position != RecyclerView.NO_POSITION) {
            val host = adapter.host
            // The cast throws if the row's item is not a PlaylistItem.
            val item = adapter.getItem(position) as PlaylistItem
            val playlist = item.playlist

            when (type) {
                0 -> host.fragment.onClickMyPlaylist(playlist)
                else -> host.fragment.showPlaylistBottomSheet(playlist)
            }
        }
    }
}
