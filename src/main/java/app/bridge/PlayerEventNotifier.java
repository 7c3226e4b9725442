package app.bridge;

import common.ListenerEvent;

import player.PlaybackListener;

/**
 * Sends one PlaybackListener callback per kind. The value is read from the stored PlayerSnapshot
 * when invoke() runs, not from the live player, so every listener invoked with the same instance
 * gets the same value.
 */
public final class PlayerEventNotifier implements ListenerEvent {
    public final int kind;
    public final PlayerSnapshot state;

    public PlayerEventNotifier(PlayerSnapshot state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        PlayerSnapshot snapshot = this.state;
        // Kinds 0 to 19 each map to one callback. Any other value, including negatives and 20 or
        // more, falls to onPlaybackStateChanged.
        switch (i) {
            case 0: {
                ((PlaybackListener) obj).onPlaybackSuppressionReasonChanged(snapshot.playbackSuppressionReason);
                return;
            }
            case 1: {
                ((PlaybackListener) obj).onIsPlayingChanged(snapshot.isPlaying);
                return;
            }
            case 2: {
                ((PlaybackListener) obj).onPlaybackParametersChanged(snapshot.playbackParameters);
                return;
            }
            case 3: {
                ((PlaybackListener) obj).onRepeatModeChanged(snapshot.repeatMode);
                return;
            }
            case 4: {
                ((PlaybackListener) obj).onShuffleModeEnabledChanged(snapshot.shuffleModeEnabled);
                return;
            }
            case 5: {
                ((PlaybackListener) obj).onPlaylistMetadataChanged(snapshot.playlistMetadata);
                return;
            }
            case 6: {
                ((PlaybackListener) obj).onVolumeChanged(snapshot.volume);
                return;
            }
            case 7: {
                ((PlaybackListener) obj).onAudioAttributesChanged(snapshot.audioAttributes);
                return;
            }
            // Kind 8 passes only the cue list to the list overload of onCues. Kind 9 passes the
            // whole group to the other overload.
            case 8: {
                ((PlaybackListener) obj).onCues(snapshot.cueGroup.cues);
                return;
            }
            case 9: {
                ((PlaybackListener) obj).onCues(snapshot.cueGroup);
                return;
            }
            case 10: {
                ((PlaybackListener) obj).onDeviceInfoChanged(snapshot.deviceInfo);
                return;
            }
            // Volume and mute are delivered together in a single call, so a listener never sees
            // one without the other.
            case 11: {
                ((PlaybackListener) obj).onDeviceVolumeChanged(snapshot.deviceVolume, snapshot.deviceMuted);
                return;
            }
            case 12: {
                ((PlaybackListener) obj).onVideoSizeChanged(snapshot.videoSize);
                return;
            }
            case 13: {
                ((PlaybackListener) obj).onSeekBackIncrementChanged(snapshot.seekBackIncrement);
                return;
            }
            case 14: {
                ((PlaybackListener) obj).onSeekForwardIncrementChanged(snapshot.seekForwardIncrement);
                return;
            }
            case 15: {
                ((PlaybackListener) obj).onMaxSeekToPreviousPositionChanged(snapshot.maxSeekToPreviousPosition);
                return;
            }
            case 16: {
                ((PlaybackListener) obj).onTrackSelectionParametersChanged(snapshot.trackSelectionParameters);
                return;
            }
            case 17: {
                ((PlaybackListener) obj).onTracksChanged(snapshot.tracks);
                return;
            }
            case 18: {
                ((PlaybackListener) obj).onMediaMetadataChanged(snapshot.mediaMetadata);
                return;
            }
            case 19: {
                ((PlaybackListener) obj).onIsLoadingChanged(snapshot.isLoading);
                return;
            }
            default: {
                ((PlaybackListener) obj).onPlaybackStateChanged(snapshot.playbackState);
            }
        }
    }
}
