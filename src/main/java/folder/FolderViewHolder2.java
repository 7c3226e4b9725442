package folder;

import androidx.recyclerview.widget.RecyclerView;

import app.album.support.ViewActionDispatcher;
import binding.ItemSongInternalStorageBinding;
import extensions.ViewExtensionsKt;

public final class FolderViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemSongInternalStorageBinding binding;
    public static final int DEFAULT_TYPE = 0;
    public FolderViewHolder2(FolderSongAdapter folderSongAdapter, ItemSongInternalStorageBinding folderBinding) {
        super(folderBinding.getRoot());
        this.binding = folderBinding;
        // The click listener is attached once, when the holder is created, not on each bind.
        // Action 15 receives this holder and the adapter.
        ViewExtensionsKt.bindClickListener(binding.getRoot(),  new ViewActionDispatcher(15, this, folderSongAdapter));
    }
}
