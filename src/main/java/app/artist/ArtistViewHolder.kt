/*
 * Holds one artist row binding and attaches its click handlers once, when the holder is created:
 * the whole row triggers the item callback and the option image triggers the option callback.
 */
package app.artist

import androidx.recyclerview.widget.RecyclerView
import app.view.setOnSafeClickListener
import binding.ArtistCountBinding

class ArtistViewHolder(
    adapter: ArtistAdapter,
    val binding: ArtistCountBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnSafeClickListener(ArtistClickListener(this, adapter))
        binding.optionImage.setOnSafeClickListener(ArtistOptionClickListener(this, adapter))
    }
}
