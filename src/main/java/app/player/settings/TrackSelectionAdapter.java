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
public abstract class TrackSelectionAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final AsyncListDiffer<T> adapterData;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TrackSelectionAdapter(DiffUtil.ItemCallback<T> difference) {
        super();
        this.adapterData = new AsyncListDiffer<T>(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<T>(difference).build());
    }

    public final T getItem(int i) {
        return this.adapterData.getCurrentList().get(i);
    }

    public final List<T> getCurrentList() {
        return this.adapterData.getCurrentList();
    }

    @Override
    public final int getItemCount() {
        return this.adapterData.getCurrentList().size();
    }

    public final void submitList(List<T> list) {
        this.adapterData.submitList(list, null);
    }
}
