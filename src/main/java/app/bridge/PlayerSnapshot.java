package app.bridge;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

/**
 * The player's state as the session last reported it; PlayerEventNotifier reads one field per
 * listener callback from it, so every listener hears the same value.
 */
public final class PlayerSnapshot {
    public int playbackState;
    public int playbackSuppressionReason;
    public boolean isPlaying;
    public boolean isLoading;
    public PlaybackParameters playbackParameters;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public MediaMetadata playlistMetadata;
    public MediaMetadata mediaMetadata;
    public float volume;
    public AudioAttributes audioAttributes;
    public CueGroup cueGroup;
    public DeviceInfo deviceInfo;
    public int deviceVolume;
    public boolean deviceMuted;
    public VideoSize videoSize;
    public long seekBackIncrement;
    public long seekForwardIncrement;
    public long maxSeekToPreviousPosition;
    public TrackSelectionParameters trackSelectionParameters;
    public Tracks tracks;
}
