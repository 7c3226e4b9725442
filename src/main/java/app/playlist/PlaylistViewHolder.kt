package app.playlist

import androidx.recyclerview.widget.RecyclerView
import app.extensions.setOnClick
import binding.PlaylistItemBinding

class PlaylistViewHolder(
    adapter: PlaylistAdapter,
    val binding: PlaylistItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are attached once per holder, not once per bind, and they look up the current item
     * only when clicked.
     */
    init {
        // Set the click listener for the entire view
        binding.root.setOnClick((PlaylistClickListener(
            this,
            adapter,
            0
        )))

        // Set the click listener for the AppCompatImageView
        binding.optionImage.setOnClick(PlaylistClickListener(
            this,
            adapter,
            1
        ))
    }
}
