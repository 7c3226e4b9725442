/*
 * Diffs album rows for the list: rows count as the same item only when the whole AlbumWithSongs is
 * equal, and as unchanged when their album fields match.
 */
package app.ui.artistdetail

import androidx.recyclerview.widget.DiffUtil
import model.AlbumWithSongs

object  AlbumDiffCallback : DiffUtil.ItemCallback<AlbumWithSongs>() {
    override fun areItemsTheSame(oldItem: AlbumWithSongs, newItem: AlbumWithSongs): Boolean {
        return  oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AlbumWithSongs, newItem: AlbumWithSongs): Boolean {
        return oldItem.album == newItem.album
    }

}
