/*
 * Holds one playlist row and reports taps on it to the adapter's onItemClick.
 */
package app.songs.sheet

import androidx.recyclerview.widget.RecyclerView
import binding.PlaylistItemBinding
import extensions.setSafeClickListener

class PlaylistViewHolder(
    adapter: PlaylistCountAdapter,
    val binding: PlaylistItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setSafeClickListener {
            val position = bindingAdapterPosition
            // Skips taps that arrive while the row has no adapter position, such as during
            // removal.
            if (position != RecyclerView.NO_POSITION) {
                adapter.onItemClick.invoke(adapter.getItem(position))
            }
        }
    }
}
