/*
 * RecyclerView holder for the scan row of the folder list; its view is the TitleRowBinding root,
 * and binding only attaches a click handler.
 */
package app.folder;

import androidx.recyclerview.widget.RecyclerView;

import binding.TitleRowBinding;
import extensions.ViewExtensionsKt;
import kotlin.Unit;

public final class FolderViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final FolderAdapter adapter;
    public final TitleRowBinding binding;

    public FolderViewHolder(FolderAdapter folderAdapter, TitleRowBinding titleRowBinding) {
        super(titleRowBinding.root);
        this.adapter = folderAdapter;
        this.binding = titleRowBinding;
    }

    /** The scan row shows fixed text; a tap on it opens the scan screen. */
    public void bind() {
        ViewExtensionsKt.setSafeClickListener(binding.root, view -> {
            // The adapter's handler is fetched on each tap, so a handler swapped in after bind()
            // is still used; returning Unit satisfies the Kotlin function type.
            adapter.getOnScanClick().invoke();
            return Unit.INSTANCE;
        });
    }
}
