/*
 * Holds and binds one folder row. The click listeners are attached once when the holder is
 * created. Each call to bind refreshes the name, the song count text, the visibility of the count
 * and the option button, and the folder icon.
 */
package app.folder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import binding.FolderItemBinding
import com.dortalor.global.domain.model.FolderType
import com.dortalor.global.domain.model.FolderWithSongCount
import com.music.mp3.audio.musicplayer.R
import extensions.setOnSafeClick

class FolderViewHolder2(adapter: FolderAdapter, val binding: FolderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // The listeners look up the position only when clicked, so they stay correct while the
        // holder is rebound to other items.
        binding.root.setOnSafeClick(FolderItemClickListener(this, adapter, 0))
        binding.optionImage.setOnSafeClick(FolderItemClickListener(this, adapter, 1))
    }

    fun bind(item: FolderWithSongCount) {
        binding.nameText.text = item.name
        val root: View = binding.root
        val count = item.count
        // The format string depends on the count: 0 uses empty, 1 uses count_song, and anything
        // else uses count_songs. For example, a count of 5 formats count_songs with 5.
        val format = when (count) {
            0 -> root.context.getString(R.string.empty)
            1 -> root.context.getString(R.string.count_song)
            else -> root.context.getString(R.string.count_songs)
        }
        val countText = binding.countText
        countText.text = String.format(format, count)

        // Song count and option button are only shown for normal folders
        val type = item.folderType
        // Each view's visibility is written only when it differs from the current value.
        if (type == FolderType.NORMAL_FOLDER) {
            if (countText.visibility != View.VISIBLE) countText.visibility = View.VISIBLE
        } else if (countText.visibility != View.GONE) {
            countText.visibility = View.GONE
        }
        val optionImage: View = binding.optionImage
        if (type == FolderType.NORMAL_FOLDER) {
            if (optionImage.visibility != View.VISIBLE) optionImage.visibility = View.VISIBLE
        } else if (optionImage.visibility != View.GONE) {
            optionImage.visibility = View.GONE
        }

        // The icon is chosen by ordinal, so it depends on FolderType's declaration order; a
        // constant past ordinal 2 throws NoWhenBranchMatchedException.
        val icon = when (type.ordinal) {
            0 -> R.drawable.ic_folder
            1 -> R.drawable.ic_hidden_folder
            2 -> R.drawable.ic_song_folder
            else -> throw NoWhenBranchMatchedException()
        }
        (binding.thumbView as AppCompatImageView).setImageResource(icon)
    }
}
