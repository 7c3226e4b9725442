package app.ads4;

import io.tormera.sdk.PlaybackEvent;
import io.tormera.sdk.TormeraReward;
import io.tormera.sdk.ShowError;

/**
 * Listener interface for handling various events related to showing Tormera ads.
 */
public interface ShowListener2 {
    /**
     * Called when the ad show is completed.
     */
    void onShowCompleted();
    /**
     * Called when the ad show is impressed.
     * @param impressionId The impression id associated with the show.
     */
    void onShowImpression(String impressionId);
    /**
     * Called when the ad show is failed with an error.
     * @param showError The failed reason with a tormera sdk error.
     */
    void onShowFailed(ShowError showError);
    /**
     * Called when the playback event is triggered.
     * @param playbackEvent The playback event.
     */
    void onShowPlaybackEvent(PlaybackEvent playbackEvent);
    /**
     * Called when the user earned a reward.
     * @param tormeraReward The tormera reward.
     */
    void onUserEarnedReward(TormeraReward tormeraReward);
}
