/*
 * Holds one album row binding and, when built, wires clicks on the whole row to the item path
 * (kind 0) and clicks on the option image to the option path (kind 1).
 */
package app.album.support

import androidx.recyclerview.widget.RecyclerView
import binding.AlbumItemBinding
import util.setSafeClickListener

class AlbumViewHolder(
    adapter: AlbumAdapter,
    internal val binding: AlbumItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setSafeClickListener(AlbumItemClickListener(this, adapter, 0))
        binding.optionImage.setSafeClickListener(AlbumItemClickListener(this, adapter, 1))
    }
}
