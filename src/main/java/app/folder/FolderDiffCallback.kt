/*
 * Tells RecyclerView how to diff folder list entries.
 */
package app.folder

import androidx.recyclerview.widget.DiffUtil

object FolderDiffCallback : DiffUtil.ItemCallback<FolderOption>() {
    override fun areItemsTheSame(oldItem: FolderOption, newItem: FolderOption): Boolean {
        // Entries are matched by folder name alone, so two folders with the same name count as one
        // item.
        return oldItem.folder.name == newItem.folder.name
    }

    override fun areContentsTheSame(oldItem: FolderOption, newItem: FolderOption): Boolean {
        // Data-class equality compares both the folder and the isFolder flag.
        return oldItem == newItem
    }
}
