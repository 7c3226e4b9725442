/*
 * Defers one no-argument call on the listener. The constructor stores the target and an action
 * code, and run() uses the code to pick which method to call each time it runs.
 */
package app.dispatch3;

import com.elvovia.ad.internal.movie.exoplayer.a_2;

/**
 * Calls one of the ExoPlayer wrapper's no-argument methods, chosen by {@code action}.
 */
public final class ExoPlayerRunnable implements Runnable {
    public final int action;
    public final a_2 listener;

    public ExoPlayerRunnable(a_2 listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Codes 0 to 6 each map to a fixed method. Every other value, for example 7 or -1, takes
        // the default branch and calls h().
        switch (this.action) {
            case 0:
                this.listener.d();
                return;
            case 1:
                this.listener.j();
                return;
            case 2:
                this.listener.c();
                return;
            case 3:
                this.listener.f();
                return;
            case 4:
                this.listener.i();
                return;
            case 5:
                this.listener.e();
                return;
            case 6:
                this.listener.g();
                return;
            default:
                this.listener.h();
        }
    }
}
