package app.playlist.queue;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment;

import java.util.ArrayList;
import java.util.List;

import app.songlist.SwapAdapter;

/**
 * Drag-to-reorder for the playing queue: rows move up and down, and each move is handed to the
 * queue and to the list. Header view type 0 and a span count of 3 are fixed at construction and never change.
 */
public final class PlayingQueueSpanSizeLookup extends ItemTouchHelper.Callback {

    public final PlayingQueueFragment fragment;
    public final int headerViewType;

    public final int spanCount;

    public PlayingQueueSpanSizeLookup(PlayingQueueFragment fragment) {
        this.fragment = fragment;
        headerViewType = 0;
        spanCount = 3;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        fragment.getPlayingQueueViewModel().moveItem(from, to);
        // The list moves the row too: the view model reports a move only as a new song number.
        SwapAdapter adapter = (SwapAdapter) recyclerView.getAdapter();
        List<Object> rows = new ArrayList<>(adapter.getCurrentList());
        rows.add(to, rows.remove(from));
        adapter.submitList(rows);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
