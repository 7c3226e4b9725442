package playback.events;

import androidx.media3.common.PlaybackException;

/**
 * Receives the player events that the playback event classes hand on.
 */
public interface PlayerListener {
    void onPlayerError(PlaybackException error);
}
