/*
 * DiffUtil callback for folder lists. Two rows are the same item only when the whole folder values
 * are equal, and their contents count as unchanged when the names match.
 */
package brilevel.ui

import androidx.recyclerview.widget.DiffUtil
import com.dortalor.global.domain.model.FolderWithSongCount

object FolderDiffCallback : DiffUtil.ItemCallback<FolderWithSongCount>() {
    override fun areItemsTheSame(
        oldItem: FolderWithSongCount,
        newItem: FolderWithSongCount
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: FolderWithSongCount,
        newItem: FolderWithSongCount
    ): Boolean {
        return oldItem.name == newItem.name
    }
}
