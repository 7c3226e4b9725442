/*
 * Holds an ArtistCountBinding row and wires the row tap as kind 0 and the option icon as kind 1 of
 * SongClickListener, once per holder rather than on every bind.
 */
package app.songlist

import binding.ArtistCountBinding
import androidx.recyclerview.widget.RecyclerView
import extensions.setOnClick

class SongViewHolder(
    adapter: SongAdapter,
    val binding: ArtistCountBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClick(SongClickListener(this, adapter, 0))
        binding.optionImage.setOnClick(SongClickListener(this, adapter, 1))
    }
}
