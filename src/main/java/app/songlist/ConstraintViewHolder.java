/*
 * RecyclerView view holder for an AlbumItemBinding. It uses the binding root as the item view and
 * attaches a SwapClickListener, built with this holder, the adapter and 1, through
 * ViewExtensionsKt.setClickListener.
 */
package app.songlist;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.AlbumItemBinding;

import extensions.ViewExtensionsKt;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final AlbumItemBinding binding;
    public final SwapAdapter parent;

    public ConstraintViewHolder(SwapAdapter swapAdapter, AlbumItemBinding albumItemBinding) {
        super(albumItemBinding.root);
        parent = swapAdapter;
        binding = albumItemBinding;
        ConstraintLayout constraintLayout = albumItemBinding.root;
        // The listener is created once per holder here rather than on each bind, so it stays with
        // this holder across rebinds.
        SwapClickListener swapClickListener = new SwapClickListener(this, swapAdapter, 1);
        ViewExtensionsKt.setClickListener(constraintLayout, swapClickListener);
    }
}
