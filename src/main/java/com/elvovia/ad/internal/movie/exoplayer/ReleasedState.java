/*
 * Stands for a player released while playing, keeping only its last position and sound flag.
 * Besides showAd, only replay leaves it: a new player is built, sought to 0, given the stored
 * volume and prepared, and the state moves to EndedState. resume, pause, play and stop return this
 * state unchanged, and showAd reports the stored position without touching any player.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.AdContents;
import com.elvovia.ad.internal.view.MovieView;
import com.elvovia.ad.internal.view.SeekTask;

import n4.k0_2;

public final class ReleasedState extends PlayerState {

    public final PlayerConfig config;

    public final InitCallback callback;

    public final int position;

    /**
     * Mutable so sound changes made while no player exists apply on the next replay.
     */
    public boolean soundEnabled;

    public ReleasedState(PlayerConfig config, InitCallback callback, int position, boolean soundEnabled) {
        this.config = config;
        this.callback = callback;
        this.position = position;
        this.soundEnabled = soundEnabled;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    @Override
    public PlayerState resume() {
        // do nothing
        return this;
    }

    @Override
    public PlayerState pause() {
        // do nothing
        return this;
    }

    @Override
    public PlayerState play() {
        // do nothing
        return this;
    }

    @Override
    public PlayerState replay() {
        // config must be the PlayerResourceBuilder or the cast throws ClassCastException; each
        // replay creates a separate player.
        PlayerResources res = ((PlayerResourceBuilder) config).build();
        ((e4.i_2)res.player).seekTo(0);
        MovieView view = res.view;
        view.handler.post(new SeekTask(view));
        res.cancelTimer();
        Long timeoutMs = res.timeoutMs;
        if (timeoutMs != null) {
            long curTimeMs = SystemClock.uptimeMillis();
            long fireTimeMs = curTimeMs + timeoutMs;
            res.setTimer(res.timer = new AdLoader3(fireTimeMs));
        }
        ((k0_2)res.player).setVolume(this.soundEnabled ? 1 : 0);
        ((k0_2)res.player).prepare();
        return new EndedState(config, res, callback);
    }

    @Override
    public PlayerState stop() {
        // do nothing
        return this;
    }

    @Override
    public AdEventListener showAd(AdContents adContents) {
        adContents.markHandled();
        int curPosMs = this.position;
        ((AppCoroutineDispatchers)this.callback).postAdAt(curPosMs, adContents);
        ((AppCoroutineDispatchers)this.callback).movieStop();
        return new AdEventListener(curPosMs);
    }
}
