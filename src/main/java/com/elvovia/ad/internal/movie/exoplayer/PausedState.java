/*
 * Represents a paused player: play restarts it with a new timeout timer and moves to
 * BufferingState, ready posts ReadyWhilePausedTask and moves to PreparedState, and pause is
 * ignored.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.view.MovieView;
import com.elvovia.ad.internal.view.ReadyWhilePausedTask;

public final class PausedState extends PlayerState2 {

    public PausedState(
            PlayerConfig config,
            AdLoadCallback resources,
            InitCallback callback) {
        super(config, resources, callback);
    }

    @Override
    public PlayerState play() {
        PlayerResources playerResources = (PlayerResources)resources;
        ((e4.i_2)playerResources.player).play();
        // The old timer is cancelled before a new one is armed; BufferingState cancels this one
        // when ready or pause arrives.
        playerResources.cancelTimer();
        Long timeoutMs = ((PlayerResources) resources).timeoutMs;
        if (timeoutMs != null) {
            long curTimeMs = SystemClock.uptimeMillis();
            // Example: timeoutMs 8000 at uptime 120000 arms a timer for 128000; with no timeout
            // configured, no timer is set.
            long fireTimeMs = curTimeMs + timeoutMs;
            ((PlayerResources) resources).setTimer(((PlayerResources) resources).timer = new AdLoader3(fireTimeMs));
        }
        ((AppCoroutineDispatchers)callback).playAt(getPosition());
        return new BufferingState(this.config, this.resources, this.callback);
    }

    @Override
    public PlayerState pause() {
        // do nothing
        return this;
    }

    @Override
    public PlayerState ready() {
        PlayerResources playerResources = (PlayerResources)resources;
        MovieView view = playerResources.view;
        view.handler.post(new ReadyWhilePausedTask(view));
        ((AppCoroutineDispatchers)callback).readyAt(getPosition());
        return new PreparedState(this.config, this.resources, this.callback);
    }
}
