/*
 * Handles a playing player: pause goes back to PreparedState, buffer arms the timeout timer and
 * moves to BufferingState, release frees the player but keeps position and sound in ReleasedState,
 * and stop reports pauseAt before the base stop. play is ignored because playback is already
 * running. Each exit posts a view task and reports the position through AppCoroutineDispatchers.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.os.SystemClock;

import com.elvovia.ad.internal.view.BufferingTask;
import com.elvovia.ad.internal.view.MovieView;
import com.elvovia.ad.internal.view.PauseTask;
import com.elvovia.ad.internal.view.ReleaseTask;

import n4.k0_2;

public final class PlayingState extends PlayerState2 {

    public PlayingState(
            PlayerConfig config,
            AdLoadCallback resources,
            InitCallback callback) {
        super(config, resources, callback);
    }

    @Override
    public PlayerState pause() {
        PlayerResources playerResources = (PlayerResources)resources;
        playerResources.cancelTimer();
        ((e4.i_2)playerResources.player).pause();
        MovieView view = playerResources.view;
        view.handler.post(new PauseTask(view));
        ((AppCoroutineDispatchers)callback).pauseAt(getPosition());
        // Returns to PreparedState, not PausedState, so a later play goes through
        // PreparedState.play.
        return new PreparedState(this.config, this.resources, this.callback);
    }

    @Override
    public PlayerState play() {
        // do nothing
        return this;
    }

    @Override
    public PlayerState buffer() {
        PlayerResources playerResources = (PlayerResources)resources;
        MovieView view = playerResources.view;
        view.handler.post(new BufferingTask(view));
        playerResources.cancelTimer();
        // Example: timeoutMs 8000 at uptime 50000 fires at 58000 unless BufferingState's ready or
        // pause cancels it first.
        Long timeoutMs = ((PlayerResources) resources).timeoutMs;
        if (timeoutMs != null) {
            long curTimeMs = SystemClock.uptimeMillis();
            long fireTimeMs = curTimeMs + timeoutMs;
            ((PlayerResources) resources).setTimer(((PlayerResources) resources).timer = new AdLoader3(fireTimeMs));
        }
        ((AppCoroutineDispatchers)callback).stopAt(getPosition());

        return new BufferingState(this.config, this.resources, this.callback);
    }

    @Override
    public PlayerState release() {
        // Position and sound flag are read before release so ReleasedState can carry them; its
        // replay then applies the flag to the new player.
        int curPosMs = (int) (((k0_2)((PlayerResources)this.resources).player).getCurrentPosition());
        PlayerResources playerResources = (PlayerResources)resources;
        k0_2 nativeInstance = (k0_2)playerResources.player;
        nativeInstance.O();
        boolean soundEnabled = nativeInstance.a0 > 0;
        MovieView view = playerResources.view;
        view.handler.post(new ReleaseTask(view));
        ((AppCoroutineDispatchers)callback).pauseAt(curPosMs);
        playerResources = (PlayerResources)resources;
        playerResources.cancelTimer();
        ((k0_2)playerResources.player).release();
        ((AppCoroutineDispatchers)this.callback).movieStop();
        return new ReleasedState(this.config, this.callback, curPosMs, soundEnabled);
    }

    @Override
    public PlayerState stop() {
        ((AppCoroutineDispatchers)callback).pauseAt(getPosition());
        return super.stop();
    }
}
