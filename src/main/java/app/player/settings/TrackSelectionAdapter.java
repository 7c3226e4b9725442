package app.player.settings;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's list adapters: a RecyclerView adapter whose list is diffed off the main thread by an
 * AsyncListDiffer with the given item callback (what androidx's ListAdapter does). The first commit held
 * this merged with media3-ui's own track-selection adapter of PlayerControlView (a second mode keyed by
 * a PlayerControlView); that one lives in the media3-ui library itself and nothing here constructs it.
 */
public abstract class TrackSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AsyncListDiffer<Object> adapterData;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TrackSelectionAdapter(DiffUtil.ItemCallback difference) {
        super();
        this.adapterData = new AsyncListDiffer<Object>(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<Object>(difference).build());
    }

    public final Object getItem(int i) {
        return this.adapterData.getCurrentList().get(i);
    }

    public final List<Object> getCurrentList() {
        return this.adapterData.getCurrentList();
    }

    @Override
    public final int getItemCount() {
        return this.adapterData.getCurrentList().size();
    }

    public final void submitList(List list) {
        this.adapterData.submitList(list, null);
    }
}
