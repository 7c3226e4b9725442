/*
 * Diffs Album list items: item identity uses full equality, while content equality compares only
 * the name field.
 */
package app.album.support

import androidx.recyclerview.widget.DiffUtil
import com.dortalor.global.domain.model.Album

object AlbumDiffCallback : DiffUtil.ItemCallback<Album>() {
    override fun areItemsTheSame(oldItem: Album, newItem: Album): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Album, newItem: Album): Boolean {
        return oldItem.name == newItem.name
    }
}
