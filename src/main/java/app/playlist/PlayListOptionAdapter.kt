/*
 * Renders PlayListOption rows in a RecyclerView, with change detection handed to
 * TrackSelectionAdapter through PlayListOptionDiffCallback. On bind, each row looks up its
 * option's label, icon and background in a fixed four-entry table keyed by the option id, fills in
 * the song count, and passes a row click to onOptionSelected with that row's item.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setOnClick
import app.player.settings.TrackSelectionAdapter
import binding.ItemPlayListTemplateBinding
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.presentation.playlist.MenuOptionIndex
import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListOption
import androidx.appcompat.content.res.AppCompatResources

class PlayListOptionAdapter(val onOptionSelected: (PlayListOption) -> Unit) :
    TrackSelectionAdapter<PlayListOption, PlayListOptionAdapter.PlayListOptionViewHolder>(
        PlayListOptionDiffCallback
    ) {

    override fun onBindViewHolder(holder: PlayListOptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PlayListOptionViewHolder(val binding: ItemPlayListTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlayListOption) = with(binding) {
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            root.setOnClick { onOptionSelected(item) }
            val (stringResId, iconResId, backgroundResId) = tuplesOf(item.id)

            tvPlaylistName.text = root.context.getString(stringResId)
            // The whole formatted count string is lowercased, so any capitals in the count_songs
            // resource become lowercase.
            tvSongCount.text =
                root.context.getString(R.string.count_songs, item.songs).lowercase()
            icPlayList.setImageResource(iconResId)
            root.background = AppCompatResources.getDrawable(root.context, backgroundResId)
        }
    }

    /**
     * Maps an option id to its string, icon and background resources; MOST_PLAYED, for instance,
     * yields play_list_most_played, ic_most_played and bg_most_played. The table is rebuilt on
     * each call, and an id outside the four keys makes !! throw NullPointerException.
     */
    private fun tuplesOf(optionIndex: MenuOptionIndex):
            Triple<Int, Int, Int> {
        return mapOf(
            MenuOptionIndex.MY_FAVORITE to Triple(
                R.string.my_favorite,
                R.drawable.ic_my_favorite,
                R.drawable.bg_my_favorite
            ),

            MenuOptionIndex.RECENT_PLAYED to Triple(
                R.string.play_list_recently,
                R.drawable.ic_recently_header,
                R.drawable.bg_recently
            ),

            MenuOptionIndex.MOST_PLAYED to Triple(
                R.string.play_list_most_played,
                R.drawable.ic_most_played,
                R.drawable.bg_most_played
            ),

            MenuOptionIndex.LASTED_ADDED to Triple(
                R.string.play_list_last_added,
                R.drawable.ic_last_added,
                R.drawable.bg_last_added
            )
        )[optionIndex]!!
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlayListOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemPlayListTemplateBinding.inflate(inflater, parent, false)
        return PlayListOptionViewHolder(binding)
    }
}
