/*
 * Handles taps on an album row by reading the album at the row's current adapter position, then
 * opening its detail screen for type 0 or its options bottom sheet for any other type.
 */
package app.songsearch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.domain.model.Album

class AlbumClickListener(private val holder: AlbumViewHolder, private val adapter: SearchAdapter, private val type: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder no longer maps to an adapter row (removed or pending
        // layout), so the tap is ignored.
        if (position != RecyclerView.NO_POSITION) {
            val host = adapter.host
            // The cast assumes an AlbumItem at this position; any other item type throws
            // ClassCastException.
            val item = adapter.getItem(position) as AlbumItem
            val album: Album = item.album

            when (type) {
                0 -> host.fragment.navigationToDetailAlbum(album)
                else -> host.fragment.showAlbumBottomSheet(album)
            }
        }
    }
}
