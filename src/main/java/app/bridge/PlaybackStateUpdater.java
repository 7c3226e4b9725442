/*
 * Pushes a fresh playback state from a PlayerWrapper into the legacy stub's compat session. Type 0
 * also refreshes the stored timeline; any other type updates only the state.
 */
package app.bridge;

import android.support.v4.media.session.PlaybackStateCompat;

import media.Timeline;

public final class PlaybackStateUpdater implements Runnable {
    public final int type;
    public final PlayerWrapper player;
    public final LegacySessionStub stub;

    public PlaybackStateUpdater(LegacySessionStub stub, PlayerWrapper player, int type) {
        this.type = type;
        this.stub = stub;
        this.player = player;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                LegacySessionStub legacyStub = this.stub;
                PlayerWrapper playerWrapper = this.player;
                legacyStub.getClass();
                PlaybackStateCompat playbackState = playerWrapper.createPlaybackState();
                legacyStub.sessionCompat.setPlaybackState(playbackState);
                // The timeline starts as Timeline.EMPTY and is replaced by the player's current
                // one only when its available commands contain 17. Otherwise the holder is reset
                // to the empty timeline.
                Timeline timeline = Timeline.EMPTY;
                if (playerWrapper.getAvailableCommands().contains(17)) {
                    timeline = playerWrapper.getCurrentTimeline();
                }
                legacyStub.timelineHolder.setTimeline(timeline);
                break;
            default:
                this.stub.sessionCompat.setPlaybackState(this.player.createPlaybackState());
                break;
        }
    }
}
