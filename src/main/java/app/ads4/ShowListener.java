package app.ads4;

import io.tormera.sdk.ShowError;

/**
 * Interface for listening to show events.
 */
public interface ShowListener {
    /**
     * Called when an impression is shown.
     * @param impressionId The id of the impression.
     */
    void onShowImpression(String impressionId);
    /**
     * Called when a show fails.
     * @param showError The error that occurred.
     */
    void onShowFailed(ShowError showError);
}
