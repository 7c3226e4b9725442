/*
 * Defers one single-argument call on the listener. The constructor stores the target, the int
 * argument and an action code, and run() uses the code to pick which listener method receives the
 * value.
 */
package app.dispatch3;

import com.elvovia.ad.internal.movie.exoplayer.a_2;

/**
 * Calls one of the ExoPlayer wrapper's single-int methods with {@code value}, chosen by {@code action}.
 */
public final class ExoPlayerIntRunnable implements Runnable {
    public final int action;
    public final a_2 listener;
    public final int value;

    public ExoPlayerIntRunnable(a_2 listener, int value, int action) {
        this.action = action;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 each map to a fixed method. Any other code, including negatives, takes the
        // default branch, so action 7 calls e(value).
        switch (this.action) {
            case 0:
                this.listener.c(this.value);
                return;
            case 1:
                this.listener.a(this.value);
                return;
            case 2:
                this.listener.b(this.value);
                return;
            case 3:
                this.listener.d(this.value);
                return;
            default:
                this.listener.e(this.value);
        }
    }
}
