/*
 * Attaches the album row's click listeners once, when the holder is created: tapping the row uses
 * type 0 (detail) and tapping the option image uses type 1 (bottom sheet).
 */
package app.songsearch

import androidx.recyclerview.widget.RecyclerView
import binding.AlbumItemBinding
import util.setSafeClickListener

class AlbumViewHolder(adapter: SearchAdapter, val binding: AlbumItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setSafeClickListener(AlbumClickListener(this, adapter, 0))
        binding.optionImage.setSafeClickListener(AlbumClickListener(this, adapter, 1))
    }
}
