/*
 * Binds one Language to a row. A click looks up the adapter's current list at the holder's present
 * position, so it reports the latest item rather than the one bound earlier.
 */
package app.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.MultiRootBinding

class LanguageViewHolder(
    adapter: LanguageAdapter,
    val binding: MultiRootBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val pos = bindingAdapterPosition
            // A holder without an adapter position drops the click, so currentList is never
            // indexed with NO_POSITION.
            if (pos != RecyclerView.NO_POSITION) adapter.onLanguageClick(adapter.currentList[pos])
        }
    }

    fun bind(item: Language) {
        // The flag is drawn as the view's background, not as image content.
        binding.accessoryView.setBackgroundResource(item.flagRes)
        binding.titleText.text = binding.root.context.getString(item.nameRes)

        // Container selected state
        binding.root.isSelected = item.isSelected

        // Selection mark visibility
        val selectVisibility = if (item.isSelected) View.VISIBLE else View.GONE
        // The visibility is written only when it differs, toggling between VISIBLE and GONE.
        if (binding.childView.visibility != selectVisibility) {
            binding.childView.visibility = selectVisibility
        }
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
