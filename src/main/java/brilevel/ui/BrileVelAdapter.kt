/*
 * RecyclerView list adapter that shows folders with their song counts. Each row binds a name, a
 * count label and a fixed icon, and a tap reports that row's folder through onItemClick.
 */
package brilevel.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.player.settings.TrackSelectionAdapter
import app.view.setOnSafeClick
import binding.FolderItemBinding
import com.dortalor.global.domain.model.FolderWithSongCount
import com.music.mp3.audio.musicplayer.R

class BrileVelAdapter(
    val onItemClick: (FolderWithSongCount) -> Unit
) : TrackSelectionAdapter<FolderWithSongCount, BrileVelViewHolder>(FolderDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrileVelViewHolder {
        val binding = FolderItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return BrileVelViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: BrileVelViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            nameText.text = item.name
            countText.run {
                // The plural string is picked only for counts above one, so a count of 3 uses
                // count_songs formatted with 3, while counts of 1 or 0 use count_song.
                text = String.format(
                    root.context.getString(if (item.count > 1) R.string.count_songs else R.string.count_song),
                    item.count
                )
                // The visibility is set only when it differs, so a row that is already visible is
                // left untouched.
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
            optionImage.setImageResource(R.drawable.ic_hidden_folder)
            // Replaces the holder's position-based listener with one that captures this bound
            // item.
            root.setOnSafeClick { holder.adapter.onItemClick(item) }
        }
    }
}
