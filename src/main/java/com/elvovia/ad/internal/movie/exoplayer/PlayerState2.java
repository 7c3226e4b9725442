/*
 * Gives every state that owns a live player its shared behaviour: position comes from the player
 * and volume is set on it. showAd and stop both cancel the timer, release the player and post
 * movieStop, so the next state keeps only a position; replay keeps the player, seeks it to 0, arms
 * the timer and moves to EndedState. resume is a no-op because a live player has nothing to
 * rebuild.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.AdContents;
import com.elvovia.ad.internal.view.MovieView;
import com.elvovia.ad.internal.view.SeekTask;

import n4.k0_2;

public abstract class PlayerState2 extends PlayerState {

    public final PlayerConfig config;

    public final AdLoadCallback resources;

    public final InitCallback callback;

    public PlayerState2(
            PlayerConfig config,
            AdLoadCallback resources,
            InitCallback callback) {

        this.config = config;
        this.resources = resources;
        this.callback = callback;
    }

    @Override
    public final int getPosition() {
        // The long position is cast to int, so values past Integer.MAX_VALUE milliseconds wrap.
        return (int) (((k0_2)((PlayerResources)this.resources).player).getCurrentPosition());
    }

    @Override
    public final PlayerState resume() {
        // do nothing here
        return this;
    }

    @Override
    public final AdEventListener showAd(AdContents adContents) {
        adContents.markHandled();
        // Taken before release; this value is what both the posted ad and the returned
        // AdEventListener carry.
        int curPosMs = this.getPosition();
        PlayerResources playerResources = (PlayerResources)resources;
        playerResources.cancelTimer();
        ((k0_2)playerResources.player).release();
        ((AppCoroutineDispatchers)this.callback).postAdAt(curPosMs, adContents);
        ((AppCoroutineDispatchers)this.callback).movieStop();
        return new AdEventListener(curPosMs);
    }

    @Override
    public PlayerState replay() {
        PlayerResources playerResources = (PlayerResources)resources;
        ((e4.i_2)playerResources.player).seekTo(0);
        MovieView view = playerResources.view;
        view.handler.post(new SeekTask(view));
        playerResources.cancelTimer();
        Long timeoutMs = ((PlayerResources) resources).timeoutMs;
        if (timeoutMs != null) {
            long curTimeMs = SystemClock.uptimeMillis();
            long fireTimeMs = curTimeMs + timeoutMs;
            ((PlayerResources) resources).setTimer(((PlayerResources) resources).timer = new AdLoader3(fireTimeMs));
        }
        return new EndedState(config, resources, callback);
    }

    @Override
    public PlayerState stop() {
        int curPosMs = (int) (((k0_2)((PlayerResources)this.resources).player).getCurrentPosition());
        PlayerResources playerResources = (PlayerResources)resources;
        k0_2 nativeInstance = (k0_2)playerResources.player;
        nativeInstance.O();
        // Sound counts as on when a0 is above zero; the flag goes to SuspendedState so the next
        // build restores the volume.
        boolean soundEnabled = nativeInstance.a0 > 0;
        playerResources.cancelTimer();
        ((k0_2)playerResources.player).release();
        ((AppCoroutineDispatchers)this.callback).movieStop();
        return new SuspendedState(this.config, this.callback, curPosMs, soundEnabled);
    }

    @Override
    public final void setSoundEnabled(boolean enabled) {
        n4.q_2 player = ((PlayerResources) this.resources).player;
        // Sound is either full at 1 or muted at 0.
        float volume = enabled ? 1 : 0;
        ((k0_2)player).setVolume(volume);
    }
}
