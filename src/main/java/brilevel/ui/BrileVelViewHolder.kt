/*
 * Row holder for BrileVelAdapter that keeps the adapter and the inflated folder-row binding
 * together.
 */
package brilevel.ui

import androidx.recyclerview.widget.RecyclerView
import app.view.setOnSafeClick
import binding.FolderItemBinding

class BrileVelViewHolder(
    val adapter: BrileVelAdapter,
    val binding: FolderItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Replaced with an item-bound listener in onBindViewHolder
        binding.root.setOnSafeClick {
            // getOrNull yields null for NO_POSITION or a stale index, so such taps are ignored.
            adapter.currentList.getOrNull(bindingAdapterPosition)?.let { adapter.onItemClick(it) }
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
