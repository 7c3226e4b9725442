/*
 * Defers one call on the movie object, chosen by an int code stored at construction.
 */
package app.dispatch3;

import com.elvovia.ad.internal.movie.F;

/**
 * Calls one of the movie's methods, chosen by {@code action}.
 */
public final class MovieRunnable implements Runnable {
    public final int action;
    public final F movie;

    public MovieRunnable(F movie, int action) {
        this.action = action;
        this.movie = movie;
    }

    @Override
    public final void run() {
        // Only code 0 calls b(). Every other code, such as 1 or -3, calls a().
        switch (this.action) {
            case 0:
                this.movie.b();
                return;
            default:
                this.movie.a();
        }
    }
}
