/*
 * Handles taps on an artist row by looking up the artist at the row's current position, then
 * calling onClickArtists for type 0 or showing the artist bottom sheet for any other type.
 */
package app.songsearch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount

class ArtistClickListener(private val holder: ArtistViewHolder, private val adapter: SearchAdapter, private val type: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        val position = holder.bindingAdapterPosition
        // A holder with no adapter position (removed or not yet laid out) ignores the tap.
        if (position != RecyclerView.NO_POSITION) {
            val host = adapter.host
            // The cast throws ClassCastException if this position holds anything but an
            // ArtistItem.
            val item = adapter.getItem(position) as ArtistItem
            val artist: ArtistWithSongAndAlbumCount = item.artist

            when (type) {
                0 -> host.fragment.onClickArtists(artist)
                else -> host.fragment.showArtistBottomSheet(artist)
            }
        }
    }
}
