/*
 * Attaches the folder row's listeners once per holder: tapping the row uses type 0 (detail) and
 * tapping the option image uses type 1 (bottom sheet).
 */
package app.songsearch

import androidx.recyclerview.widget.RecyclerView
import binding.FolderItemBinding
import util.setSafeClickListener

class FolderViewHolder(adapter: SearchAdapter, val binding: FolderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setSafeClickListener(FolderClickListener(this, adapter, 0))
        binding.optionImage.setSafeClickListener(FolderClickListener(this, adapter, 1))
    }
}
