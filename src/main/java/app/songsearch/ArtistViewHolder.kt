/*
 * Attaches the artist row's click listeners once per holder: the whole row uses type 0 and the
 * option image uses type 1.
 */
package app.songsearch

import androidx.recyclerview.widget.RecyclerView
import binding.ArtistCountBinding
import util.setSafeClickListener

class ArtistViewHolder(adapter: SearchAdapter, val binding: ArtistCountBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setSafeClickListener(ArtistClickListener(this, adapter, 0))
        binding.optionImage.setSafeClickListener(ArtistClickListener(this, adapter, 1))
    }
}
