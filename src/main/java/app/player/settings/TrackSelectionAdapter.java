package app.player.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.c_2;
import androidx.recyclerview.widget.f2_2;
import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.r0_2;
import androidx.recyclerview.widget.t0_2;
import androidx.recyclerview.widget.u_2;

import com.music.mp3.audio.musicplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import playback.MediaTrackGroup;
import playback.PlaybackController;

/**
 * Two modes fixed by the constructor. Mode 0 keeps a plain List in adapterData and a
 * PlayerControlView in playerView. Mode 1 keeps an f_2 differ and an r0_2. getItem and submitList
 * cast to f_2, so they work only in mode 1. bindViewHolder and onCreateViewHolder work only in
 * mode 0.
 */
public abstract class TrackSelectionAdapter extends a1_2 {
    // 0: track list of a PlayerControlView, 1: list backed by an asynchronous differ
    public final int variant;
    public Object adapterData;
    public final Object playerView;

    public TrackSelectionAdapter(PlayerControlView playerControlView) {
        super();
        this.variant = 0;
        this.playerView = playerControlView;
        this.adapterData = new ArrayList();
    }

    public TrackSelectionAdapter(u_2 difference) {
        super();
        this.variant = 1;
        this.playerView = new r0_2(this);
        t0_2 updateCallback = new t0_2(this);
        c_2 configBuilder = new c_2();
        // Creates the two-thread pool at most once, under the lock on c_2.b. Every later adapter
        // reuses it.
        if (configBuilder.a == null) {
            synchronized (c_2.b) {
                if (c_2.c == null) {
                    c_2.c = Executors.newFixedThreadPool(2);
                }
            }
            configBuilder.a = c_2.c;
        }
        Executor backgroundExecutor = configBuilder.a;
        com.fyber.a_2 config = new com.fyber.a_2(null, backgroundExecutor, difference);
        f_2 differ = new f_2(updateCallback, config);
        this.adapterData = differ;
        // In this mode playerView holds the r0_2 built above. It is registered in the differ's d
        // collection.
        differ.d.add(this.playerView);
    }

    public abstract void bindHeader(SubSettingViewHolder holder);

    public final Object getItem(int i) {
        return ((f_2) this.adapterData).f.get(i);
    }

    @Override // androidx.recyclerview.widget.a1_2
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                List list = (List) this.adapterData;
                // An empty list shows no rows at all, not even the header. Otherwise one header
                // row is added, e.g. 3 tracks give 4 rows.
                if (list.isEmpty()) {
                    return 0;
                }
                return list.size() + 1;
            default:
                return ((f_2) this.adapterData).f.size();
        }
    }

    public abstract void onTrackSelection(String language);

    public final void submitList(List list) {
        ((f_2) this.adapterData).b(list, null);
    }

    public void bindViewHolder(SubSettingViewHolder holder, int position) {
        PlaybackController controller = ((PlayerControlView) this.playerView).j0;
        // With no controller attached, the row is left unbound.
        if (controller == null) {
            return;
        }
        if (position == 0) {
            bindHeader(holder);
            return;
        }
        // Row 0 is the header, so list entries are shifted down by one.
        TrackInfo info = (TrackInfo) ((List) this.adapterData).get(position - 1);
        MediaTrackGroup mediaTrackGroup = info.group.mediaTrackGroup;
        // Checked only when the group has an override and this track is marked selected in it.
        boolean selected = controller.getTrackSelectionParameters().overrides.get(mediaTrackGroup) != null && info.group.selected[info.trackIndex];
        holder.textView.setText(info.trackName);
        // INVISIBLE (4) rather than GONE keeps the checkmark's space, so labels stay aligned.
        holder.checkView.setVisibility(selected ? 0 : 4);
        holder.itemView.setOnClickListener(new TrackSelectionClickListener(this, controller, mediaTrackGroup, info, 0));
    }

    @Override // androidx.recyclerview.widget.a1_2
    public f2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(((PlayerControlView) this.playerView).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        return new SubSettingViewHolder(view);
    }
}
