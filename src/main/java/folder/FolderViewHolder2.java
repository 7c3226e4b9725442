package folder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import binding.ItemSongInternalStorageBinding;
import extensions.ViewExtensionsKt;

public final class FolderViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemSongInternalStorageBinding binding;
    public static final int DEFAULT_TYPE = 0;
    public FolderViewHolder2(FolderSongAdapter folderSongAdapter, ItemSongInternalStorageBinding folderBinding) {
        super(folderBinding.getRoot());
        this.binding = folderBinding;
        // The click listener is attached once, when the holder is created, not on each bind.
        // The position is read at click time, and the song at it is handed to the adapter's song
        // callback.
        ViewExtensionsKt.bindClickListener(binding.getRoot(), view -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                folderSongAdapter.getOnSongClick().invoke(folderSongAdapter.getItem(position).getSong());
            }
            return Unit.INSTANCE;
        });
    }
}
