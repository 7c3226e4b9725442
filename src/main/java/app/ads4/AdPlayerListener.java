/*
 * Receives show errors and playback progress, reported as position and duration float values.
 */
package app.ads4;

import io.tormera.sdk.ShowError;

public interface AdPlayerListener {
    void onShowError(ShowError error);

    void onPlaybackProgress(float position, float duration);
}
