/*
 * Recycler view holder for one scan option row. Clicks on the whole row go through a shared
 * dispatcher that receives this holder and the adapter. bind fills the row from an option: the
 * label comes from a string resource and the indicator's selected state mirrors the option.
 */
package app.scanmusic;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ScanMusicBinding;

import extensions.ViewExtensionsKt;

import app.album.support.ViewActionDispatcher;

public final class ScanOptionViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ScanMusicBinding binding;

    public ScanOptionViewHolder(ScanOptionAdapter adapter, ScanMusicBinding scanMusicBinding) {
        super(scanMusicBinding.root);
        this.binding = scanMusicBinding;
        ConstraintLayout root = scanMusicBinding.root;
        ViewExtensionsKt.setSafeClickListener(root, new ViewActionDispatcher(27, this, adapter));
    }

    public final void bind(ScanOption scanOption) {
        ScanMusicBinding scanMusicBinding = this.binding;
        // The text is a resource id, resolved through the row's own context at bind time.
        scanMusicBinding.contentText.setText(scanMusicBinding.root.getContext().getString(scanOption.getContentRes()));
        scanMusicBinding.indicator.setSelected(scanOption.isSelected());
    }
}
