package app.ui.artistdetail

import androidx.recyclerview.widget.RecyclerView
import app.album.support.ViewActionDispatcher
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
        // The dispatcher gets mode 3 together with this holder and the adapter.
        binding.containerLayout.setViewAction(
            ViewActionDispatcher(3, this, adapter)
        )
    }
}
