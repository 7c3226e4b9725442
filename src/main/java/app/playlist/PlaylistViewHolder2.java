/*
 * Recycler view holder that keeps the item binding and the option adapter together; its item view
 * is the binding's container layout.
 */
package app.playlist;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.MultiRootBinding;

public final class PlaylistViewHolder2 extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;

    @NonNull
    public final MultiRootBinding binding;
    public final PlayListOptionAdapter callbacks;

    public PlaylistViewHolder2(@NonNull PlayListOptionAdapter callbacks, @NonNull MultiRootBinding binding) {
        // The container layout must exist before the fields are set, since it becomes the holder's
        // item view in the super call.
        super(binding.getContainerLayout());
        this.callbacks = callbacks;
        this.binding = binding;
    }
}
