package app.ui.artistdetail

import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLog
import app.util.setViewAction
import binding.MultiRootBinding

class AlbumViewHolder(
    adapter: ArtistAlbumAdapter,
    val binding: MultiRootBinding,
) : RecyclerView.ViewHolder(binding.containerLayout) {

    companion object {
        /**
         * The only view type; onCreateViewHolder ignores viewType.
         */
        const val ITEM_VIEW_TYPE = 0
    }

    init {
        binding.containerLayout.setViewAction {
            AppLog.tag("ArtistFragment")
            AppLog.d("onClickArtists: ====")
            // bindingAdapterPosition is NO_POSITION while the holder is detached or an adapter
            // update is pending; such clicks are skipped instead of calling getItem(-1).
            val pos = bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                adapter.onItemClick(adapter.getItem(pos))
            }
        }
    }
}
