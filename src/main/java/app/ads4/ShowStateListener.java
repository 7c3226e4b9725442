package app.ads4;

import io.tormera.sdk.ShowError;
import io.tormera.sdk.AdStateChangeLambda;

/** Listener for ad show states. */
public interface ShowStateListener {
    /**
     * returns whether the show is ready.
     */
    boolean isReady();
    /**
     * returns the order of the listener.
     */
    int getOrder();

    /**
     * when the state of the show changed.
     * @param state the new state of the show.
     */
    void onState(AdStateChangeLambda state);
    /**
     * when an error occurs during the show.
     * @param error the error that occurred.
     */
    void onError(ShowError error);
}
