package app.songsearch

import androidx.recyclerview.widget.RecyclerView
import binding.TitleRowBinding
import click.setSafeClick

class TitleViewHolder(adapter: SearchAdapter, val binding: TitleRowBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        // "View all" switches the search to the tab of this title's section.
        binding.actionText.setSafeClick {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(position) as SearchTitle
                adapter.host.getFragment().viewModel.selectTab(item.searchTab)
            }
        }
    }
}
