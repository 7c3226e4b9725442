package app.ads4;

import io.tormera.sdk.NetworkType2;

/**
 * Holds an optional show and whether it is present.
 */
public final class ShowState {
    public final boolean hasShow;
    public final NetworkType2 show;

    public ShowState(NetworkType2 show) {
        this.show = show;
        // Computed once; show is final, so hasShow stays consistent with it.
        this.hasShow = (show != null);
    }
}
