package app.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.album.support.ViewActionDispatcher
import binding.MultiRootBinding
import co.setOnActionListener

class LanguageViewHolder(
    adapter: LanguageAdapter,
    val binding: MultiRootBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Actions on the whole row are dispatched through the adapter, not through child views.
        binding.root.setOnActionListener(ViewActionDispatcher(16, this, adapter))
    }

    fun bind(item: Language) {
        binding.imvThumb.setBackgroundResource(item.flagRes)
        binding.tvName.text = binding.root.context.getString(item.nameRes)

        // Container selected state
        binding.root.isSelected = item.isSelected

        // Selection mark visibility
        val selectVisibility = if (item.isSelected) View.VISIBLE else View.GONE
        // Visibility is written only when it changes, so rebinding an unchanged row leaves the
        // mark untouched.
        if (binding.imvSelect.visibility != selectVisibility) {
            binding.imvSelect.visibility = selectVisibility
        }
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
