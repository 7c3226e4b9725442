package app.songs.sheet

import androidx.recyclerview.widget.f2_2
import binding.PlaylistItemBinding
import extensions.setSafeClickListener
import presentation.songs.select.SelectSongDetailLambda

class PlaylistViewHolder(
    adapter: PlaylistCountAdapter,
    val binding: PlaylistItemBinding
) : f2_2(binding.root) {

    /**
     * The listener is attached once per holder, not on each bind, so it gets the holder and
     * adapter rather than an item.
     */
    init {
        binding.root.setSafeClickListener(
            SelectSongDetailLambda(1, this, adapter)
        )
    }
}
