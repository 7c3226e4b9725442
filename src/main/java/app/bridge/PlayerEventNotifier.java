/*
 * Acts as a ListenerSet.Event whose kind number, 0 to 19 plus a default, picks exactly one
 * Player.Listener method and the matching snapshot field to pass. The constructor only stores its
 * two arguments, and invoke casts each listener to Player.Listener, so any other listener type
 * throws ClassCastException.
 */
package app.bridge;

import androidx.media3.common.util.ListenerSet;

import androidx.media3.common.Player;

/**
 * Sends one Player.Listener callback per kind. The value is read from the stored PlayerSnapshot
 * when invoke() runs, not from the live player, so every listener invoked with the same instance
 * gets the same value.
 */
public final class PlayerEventNotifier implements ListenerSet.Event {
    /**
     * Selects the callback; any value outside 0 to 19, negatives included, delivers
     * onPlaybackStateChanged.
     */
    public final int kind;
    public final PlayerSnapshot state;

    /**
     * Argument order is snapshot first, kind second, the reverse of the field order.
     */
    public PlayerEventNotifier(PlayerSnapshot state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        PlayerSnapshot snapshot = this.state;
        switch (i) {
            case 0: {
                ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(snapshot.playbackSuppressionReason);
                return;
            }
            case 1: {
                ((Player.Listener) obj).onIsPlayingChanged(snapshot.isPlaying);
                return;
            }
            case 2: {
                ((Player.Listener) obj).onPlaybackParametersChanged(snapshot.playbackParameters);
                return;
            }
            case 3: {
                ((Player.Listener) obj).onRepeatModeChanged(snapshot.repeatMode);
                return;
            }
            case 4: {
                ((Player.Listener) obj).onShuffleModeEnabledChanged(snapshot.shuffleModeEnabled);
                return;
            }
            case 5: {
                ((Player.Listener) obj).onPlaylistMetadataChanged(snapshot.playlistMetadata);
                return;
            }
            case 6: {
                ((Player.Listener) obj).onVolumeChanged(snapshot.volume);
                return;
            }
            case 7: {
                ((Player.Listener) obj).onAudioAttributesChanged(snapshot.audioAttributes);
                return;
            }
            // Kinds 8 and 9 both send cues: 8 uses the overload taking only the cue list from the
            // group, 9 passes the whole CueGroup, so a listener gets one form or the other
            // depending on kind.
            case 8: {
                ((Player.Listener) obj).onCues(snapshot.cueGroup.cues);
                return;
            }
            case 9: {
                ((Player.Listener) obj).onCues(snapshot.cueGroup);
                return;
            }
            case 10: {
                ((Player.Listener) obj).onDeviceInfoChanged(snapshot.deviceInfo);
                return;
            }
            // The one two-argument callback: volume and muted flag are both taken from the
            // snapshot.
            case 11: {
                ((Player.Listener) obj).onDeviceVolumeChanged(snapshot.deviceVolume, snapshot.deviceMuted);
                return;
            }
            case 12: {
                ((Player.Listener) obj).onVideoSizeChanged(snapshot.videoSize);
                return;
            }
            // Seek increments and the maximum seek-to-previous position are passed straight from
            // the snapshot, with no unit conversion here.
            case 13: {
                ((Player.Listener) obj).onSeekBackIncrementChanged(snapshot.seekBackIncrement);
                return;
            }
            case 14: {
                ((Player.Listener) obj).onSeekForwardIncrementChanged(snapshot.seekForwardIncrement);
                return;
            }
            case 15: {
                ((Player.Listener) obj).onMaxSeekToPreviousPositionChanged(snapshot.maxSeekToPreviousPosition);
                return;
            }
            case 16: {
                ((Player.Listener) obj).onTrackSelectionParametersChanged(snapshot.trackSelectionParameters);
                return;
            }
            case 17: {
                ((Player.Listener) obj).onTracksChanged(snapshot.tracks);
                return;
            }
            case 18: {
                ((Player.Listener) obj).onMediaMetadataChanged(snapshot.mediaMetadata);
                return;
            }
            case 19: {
                ((Player.Listener) obj).onIsLoadingChanged(snapshot.isLoading);
                return;
            }
            // Kind 20, for example, lands here and reports snapshot.playbackState.
            default: {
                ((Player.Listener) obj).onPlaybackStateChanged(snapshot.playbackState);
            }
        }
    }
}
