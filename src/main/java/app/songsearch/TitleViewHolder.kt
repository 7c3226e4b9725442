package app.songsearch

import androidx.recyclerview.widget.RecyclerView
import binding.TitleRowBinding
import click.setSafeClick

class TitleViewHolder(adapter: SearchAdapter, val binding: TitleRowBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Type 0 makes the handler select this title's tab.
        binding.tvViewAll.setSafeClick(SearchClickHandler(0, this, adapter))
    }
}
