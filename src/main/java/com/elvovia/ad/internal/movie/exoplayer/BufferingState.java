/*
 * Handles the player while it buffers: ready starts playback, posts PlayTask and moves to
 * PlayingState, pause pauses it and moves to PausedState, and play is ignored.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.view.MovieView;
import com.elvovia.ad.internal.view.PauseTask;
import com.elvovia.ad.internal.view.PlayTask;

public final class BufferingState extends PlayerState2 {

    public BufferingState(
            PlayerConfig config,
            AdLoadCallback resources,
            InitCallback callback) {
        super(config, resources, callback);
    }

    @Override
    public PlayerState play() {
        // do nothing
        return this;
    }

    @Override
    public PlayerState ready() {
        PlayerResources playerResources = (PlayerResources)resources;
        // Cancelled first so the buffering timeout cannot fire once this state has been left.
        playerResources.cancelTimer();
        ((e4.i_2)playerResources.player).play();
        MovieView view = playerResources.view;
        view.handler.post(new PlayTask(view));
        ((AppCoroutineDispatchers)callback).readyAt(getPosition());
        return new PlayingState(this.config, this.resources, this.callback);
    }

    @Override
    public PlayerState pause() {
        PlayerResources playerResources = (PlayerResources)resources;
        playerResources.cancelTimer();
        ((e4.i_2)playerResources.player).pause();
        MovieView view = playerResources.view;
        view.handler.post(new PauseTask(view));
        ((AppCoroutineDispatchers)callback).pauseAt(getPosition());
        return new PausedState(this.config, this.resources, this.callback);
    }

    @Override
    public PlayerState stop() {
        ((AppCoroutineDispatchers)callback).pauseAt(getPosition());
        return super.stop();
    }
}
