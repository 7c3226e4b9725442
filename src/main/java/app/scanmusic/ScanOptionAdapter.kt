/*
 * Shows scan options in a RecyclerView and reports taps through the callback.
 * ScanOptionDiffCallback drives the list diffing, and a selection-only change arrives as a
 * payload.
 */
package app.scanmusic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.ItemOptionScanMusicBinding

class ScanOptionAdapter(
    private val onOptionSelected: (ScanOption) -> Unit
) :
    ListAdapter<ScanOption, ScanOptionAdapter.ScanOptionViewHolder>(ScanOptionDiffCallback.INSTANCE) {

    override fun onBindViewHolder(holder: ScanOptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The payload overload is the one RecyclerView calls; with no payloads, super hands off to the
     * two-argument overload above.
     */
    override fun onBindViewHolder(
        holder: ScanOptionViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach { payload ->
                if (payload == ScanOptionDiffCallback.PAYLOAD_UPDATE_SELECTED) {
                    // A selection payload does a full rebind, which also replaces the click
                    // listener's captured option with the new one.
                    holder.bind(getItem(position)!!)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScanOptionViewHolder {
        return ScanOptionViewHolder(
            ItemOptionScanMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ScanOptionViewHolder(private val binding: ItemOptionScanMusicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener captures this option, so a tap reports the state from the last bind.
         */
        fun bind(option: ScanOption) {
            binding.imvSelect.setImageResource(
                if (option.isSelected)
                    R.drawable.ic_do_action_backup_music_playlist
                else
                    R.drawable.ic_circle_backup_music_playlist
            )

            binding.tvOption.setText(option.contentRes)
            binding.root.setOnClickListener {
                onOptionSelected(option)
            }
        }
    }
}
