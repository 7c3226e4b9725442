/*
 * Holds one folder row's binding. On click, it looks up the item at the row's current adapter
 * position and passes that item's folder to onFolderClick.
 */
package folder

import androidx.recyclerview.widget.RecyclerView
import binding.FolderItemBinding
import extensions.setClickAction

internal class FolderViewHolder constructor
    (val adapter:FolderSongAdapter, val binding: FolderItemBinding):RecyclerView.ViewHolder(binding.root){


    init {
        binding.root.setClickAction { view ->
            val position = bindingAdapterPosition
            // Clicks that arrive while the row has no adapter position are ignored.
            if (position != RecyclerView.NO_POSITION) {
                adapter.onFolderClick.invoke(adapter.getItem(position).folder)
            }
            true
        }
    }

    companion object{
        const val FOLDER_VIEW_TYPE = 0
    }
}
