/*
 * Holds process-wide mutable ad state: the current AdState, which starts at IDLE, and an optional
 * show controller; ActivityRetainedComponentImpl resets both when a coroutine fails.
 */
package app.ads4;

import io.tormera.sdk.AdState;

public abstract class ReleasedState {
    public static final LogConfig logger;

    public static AdState adState;

    public static AdShowController showController;

    static {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.l(ReleasedState.class);
        logger = new LogConfig();
        adState = AdState.IDLE;
    }
}
