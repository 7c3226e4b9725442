/*
 * Click handler shared by two kinds of track rows, where variant decides how onClick casts and
 * uses the four generic fields. For variant 0 the fields must hold a TrackSelectionAdapter, a
 * PlaybackController, a MediaTrackGroup and a TrackInfo, or the casts throw ClassCastException.
 * Any other variant passes the fields and the clicked view, unchanged, to t_2.a.
 */
package app.player.settings;

import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.a1_2;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackGroup;

import playback.MediaTrackGroup;
import playback.PlaybackController;
import playback.TrackSelectionOverride;

public final class TrackSelectionClickListener implements View.OnClickListener {
    // 0: track item of a TrackSelectionAdapter, otherwise a track item of the bidmachine player UI
    public final int variant;
    public final a1_2 adapter;
    public final Object player;
    public final Object trackGroup;
    public final Object trackInfo;

    public TrackSelectionClickListener(a1_2 adapter, Object player, Object trackGroup, Object trackInfo, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.player = player;
        this.trackGroup = trackGroup;
        this.trackInfo = trackInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                TrackSelectionAdapter trackSelectionAdapter = (TrackSelectionAdapter) this.adapter;
                PlaybackController controller = (PlaybackController) this.player;
                MediaTrackGroup mediaTrackGroup = (MediaTrackGroup) this.trackGroup;
                TrackInfo info = (TrackInfo) this.trackInfo;
                // When the controller reports command 29 unavailable, the click does nothing at
                // all.
                if (controller.isCommandAvailable(29)) {
                    // Rebuilds the current parameters with an override that pins this group to the
                    // one clicked track index. It also re-enables the group's track type, so a
                    // disabled type comes back on with that track.
                    controller.setTrackSelectionParameters(controller.getTrackSelectionParameters().buildUpon().addOverride(new TrackSelectionOverride(mediaTrackGroup, ImmutableList.of(Integer.valueOf(info.trackIndex)))).enableTrackType(info.group.mediaTrackGroup.type).build());
                    // Runs only after the new parameters are set, so the adapter is told the track
                    // name once the selection has been applied.
                    trackSelectionAdapter.onTrackSelection(info.trackName);
                    ((PlayerControlView) trackSelectionAdapter.playerView).m.dismiss();
                    return;
                }
                return;
            default:
                io.bidmachine.media3.ui.t_2.a((io.bidmachine.media3.ui.t_2) this.adapter, (Player) this.player, (TrackGroup) this.trackGroup, (io.bidmachine.media3.ui.s_2) this.trackInfo, v);
                return;
        }
    }
}
