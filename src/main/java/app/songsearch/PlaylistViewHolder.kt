/*
 * Attaches the playlist row's listeners once per holder: tapping the row uses type 0 (open the
 * playlist) and tapping the option image uses type 1 (options sheet).
 */
package app.songsearch

import androidx.recyclerview.widget.RecyclerView
import binding.PlaylistItemBinding
import util.setSafeClickListener

class PlaylistViewHolder(adapter: SearchAdapter, val binding: PlaylistItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setSafeClickListener(PlaylistClickListener(this, adapter, 0))
        binding.optionImage.setSafeClickListener(PlaylistClickListener(this, adapter, 1))
    }
}
