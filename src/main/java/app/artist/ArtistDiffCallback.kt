/*
 * Tells DiffUtil how to compare artist rows: a matching name marks the same row, and full
 * data-class equality decides whether that row needs redrawing.
 */
package app.artist

import androidx.recyclerview.widget.DiffUtil
import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount

class ArtistDiffCallback : DiffUtil.ItemCallback<ArtistWithSongAndAlbumCount>() {
    override fun areContentsTheSame(
        oldItem: ArtistWithSongAndAlbumCount,
        newItem: ArtistWithSongAndAlbumCount
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ArtistWithSongAndAlbumCount,
        newItem: ArtistWithSongAndAlbumCount
    ): Boolean {
        // Two artists with equal names count as one row, even if their counts differ.
        return oldItem.name == newItem.name
    }

    companion object {
        @JvmField
        val CALLBACK = ArtistDiffCallback()
    }
}
