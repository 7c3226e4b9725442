/*
 * Holds a position and sound flag with no player; it is both the starting state and where stop
 * leads. resume builds a new player, seeks it to the stored position, arms the timeout timer,
 * applies the volume, prepares it and moves to EndedState; stop does nothing, and showAd reports
 * the stored position.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.AdContents;
import com.elvovia.ad.internal.view.MovieView;
import com.elvovia.ad.internal.view.SeekTask;

import n4.k0_2;

public final class SuspendedState extends PlayerState {

    public final PlayerConfig config;

    public final InitCallback callback;

    public final int position;

    public boolean soundEnabled;

    public SuspendedState(PlayerConfig config, InitCallback callback, int position, boolean soundEnabled) {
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
        // Only remembered here; it reaches the new player as volume 1 or 0 on resume.
        this.soundEnabled = soundEnabled;
    }

    @Override
    public PlayerState resume() {
        // A fresh player on every resume; for the initial state this means position 0 with sound
        // on.
        PlayerResources res = ((PlayerResourceBuilder) config).build();
        int pos = this.position;
        ((e4.i_2)res.player).seekTo(pos);
        MovieView view = res.view;
        view.handler.post(new SeekTask(view));
        res.cancelTimer();
        Long timeoutMs = res.timeoutMs;
        if (timeoutMs != null) {
            long curTimeMs = SystemClock.uptimeMillis();
            // Example: timeoutMs 8000 at uptime 30000 fires at 38000 unless EndedState.ready
            // cancels it first.
            long fireTimeMs = curTimeMs + timeoutMs;
            res.setTimer(res.timer = new AdLoader3(fireTimeMs));
        }
        ((k0_2)res.player).setVolume(this.soundEnabled ? 1 : 0);
        ((k0_2)res.player).prepare();
        return new EndedState(config, res, callback);
    }

    @Override
    public PlayerState stop() {
        // do nothing since the player is already stopped
        return this;
    }

    @Override
    public AdEventListener showAd(AdContents adContents) {
        adContents.markHandled();
        ((AppCoroutineDispatchers)this.callback).postAdAt(this.position, adContents);
        ((AppCoroutineDispatchers)this.callback).movieStop();
        return new AdEventListener(this.position);
    }
}
