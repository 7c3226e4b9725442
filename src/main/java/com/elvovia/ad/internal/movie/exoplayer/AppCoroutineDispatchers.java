/*
 * Serves as the movie player front end: MoviePlayer calls such as prepare, start, pause, rewind
 * and release are posted to a Handler on the main looper, while the state methods replace the
 * current PlayerState with whatever the old state's transition returns. The states call back into
 * the *At, movieStart, movieStop and postAdAt methods, which also post to the main thread, so
 * listeners hear of a change only after the transition that caused it has returned. Playback
 * begins in a SuspendedState at position 0 with sound on.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.Handler;
import android.os.Looper;

import callbacks.BooleanRunnable;
import com.elvovia.ad.AdController;
import com.elvovia.ad.internal.AdContents;
import com.elvovia.ad.internal.movie.MovieEventListener;
import com.elvovia.ad.internal.movie.MoviePlayer;
import com.elvovia.ad.internal.view.MovieEventDispatcher;
import app.dispatch3.ExoPlayerIntRunnable;
import app.dispatch3.ExoPlayerRunnable;
import app.dispatch3.MovieRunnable;
import events.AdPositionRunnable;

public final class AppCoroutineDispatchers implements MoviePlayer, Coroutines, InitCallback {

    /**
     * Every method that casts this to MovieEventDispatcher throws ClassCastException if another
     * listener type was passed in.
     */
    public final MovieEventListener movie;

    public final Handler handler;

    /**
     * Each transition swaps this for the returned object, which is the same instance when the
     * transition does nothing in that state.
     */
    public PlayerState state;

    public AppCoroutineDispatchers(PlayerResourceBuilder builder, MovieEventListener movie) {
        this.handler = new Handler(Looper.getMainLooper());
        this.movie = movie;
        // Must come before any state builds resources, because PlayerResourceBuilder.build throws
        // IllegalStateException while its callback is null.
        builder.setCallback(this);
        this.state = new SuspendedState(builder, this, 0, true);
    }

    @Override
    public void prepare() {
        // Posted rather than run inline, so the work runs on the main thread in post order,
        // whichever thread calls this.
        this.handler.post(new ExoPlayerRunnable(this, 7));
    }

    public void reset() {
        this.handler.post(new ExoPlayerRunnable(this, 0));
    }

    public void restart() {
        this.handler.post(new ExoPlayerRunnable(this, 5));
    }

    public void clear() {
        this.handler.post(new ExoPlayerRunnable(this, 3));
    }

    @Override
    public void start() {
        this.handler.post(new ExoPlayerRunnable(this, 1));
    }

    @Override
    public void release() {
        this.handler.post(new ExoPlayerRunnable(this, 4));
    }

    @Override
    public int getPosition() {
        // Read from the state on the caller's thread: a live state asks the player, a suspended or
        // released one returns its stored position.
        return state.getPosition();
    }

    public void play() {
        state = state.play();
    }

    public void ready() {
        state = state.ready();
    }

    public void replay() {
        state = state.replay();
    }

    @Override
    public void rewind() {
        this.handler.post(new ExoPlayerRunnable(this, 2));
    }

    @Override
    public void pause() {
        this.handler.post(new ExoPlayerRunnable(this, 6));
    }

    public void resume() {
        state = state.resume();
    }

    public void stopState() {
        state = state.stop();
    }

    public void pauseState() {
        state = state.pause();
    }

    public void setMovieDuration(int durationMs) {
        ((MovieEventDispatcher) this.movie).setMovieDuration(durationMs);
    }

    public void releaseState() {
        state = state.release();
    }

    public void buffer() {
        state = state.buffer();
    }

    /**
     * Each position variant posts an ExoPlayerIntRunnable with positionMs and its own code, here
     * 1.
     */
    public void startAt(int positionMs) {
        this.handler.post(new ExoPlayerIntRunnable(this, positionMs, 1));
    }

    public void pauseAt(int positionMs) {
        this.handler.post(new ExoPlayerIntRunnable(this, positionMs, 2));
    }

    public void readyAt(int positionMs) {
        this.handler.post(new ExoPlayerIntRunnable(this, positionMs, 0));
    }

    public void playAt(int positionMs) {
        this.handler.post(new ExoPlayerIntRunnable(this, positionMs, 3));
    }

    public void stopAt(int positionMs) {
        this.handler.post(new ExoPlayerIntRunnable(this, positionMs, 4));
    }

    public void showAd(AdContents ad) {
        state = state.showAd(ad);
    }

    public void setAd(int startMs, AdContents adContents) {
        ((MovieEventDispatcher) this.movie).setAd(adContents);
    }

    public void postAdEvent(AdContents adContents) {
        this.handler.post(new androidx.window.layout.u_2(17, this, adContents));
    }

    public void setSoundEnabled(boolean enabled) {
        // Applied to the current state on the caller's thread; a state without a player only
        // remembers the flag for its next build.
        state.setSoundEnabled(enabled);
    }

    @Override
    public void enableSound(boolean enabled) {
        this.handler.post(new BooleanRunnable(4, this, enabled));
    }

    public void postAdAt(int startMs, AdContents adContents) {
        this.handler.post(new AdPositionRunnable(this, startMs, adContents, 11));
    }

    public void movieStop() {
        this.handler.post(new MovieRunnable(this.movie, 0));
    }

    public void movieStart() {
        this.handler.post(new MovieRunnable(this.movie, 1));
    }

    public void setMovieIndex(int position) {
        ((MovieEventDispatcher) this.movie).setMovieIndex(position);
    }

    public void setMovieFlag(int flag) {
        ((MovieEventDispatcher) this.movie).setMovieFlag(flag);
    }

    public void seekTo(int positionMs) {
        // Reports positionMs to the controller's listener as progress for its session; the player
        // itself is not moved here.
        AdController controller = (AdController) ((MovieEventDispatcher) this.movie).controller;
        controller.listener.onMovieProgress(positionMs, controller.session);
    }

    public void seekToAndRefresh(int positionMs) {
        AdController controller = (AdController) ((MovieEventDispatcher) this.movie).controller;
        // The tracker is reset before the update, so the listener sees the new position with
        // cleared tracking.
        controller.tracker.reset();
        controller.listener.onMovieUpdate(positionMs, controller.session);
    }
}
