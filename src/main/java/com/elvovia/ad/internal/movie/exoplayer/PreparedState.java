/*
 * Waits for play on a prepared player: play cancels the timer, starts the player, posts PlayTask,
 * reports playAt with the current position and moves to PlayingState; pause is ignored.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.view.MovieView;
import com.elvovia.ad.internal.view.PlayTask;

public final class PreparedState extends PlayerState2 {

    public PreparedState(
            PlayerConfig config,
            AdLoadCallback resources,
            InitCallback callback) {
        super(config, resources, callback);
    }

    @Override
    public PlayerState pause() {
        // do nothing here.
        return this;
    }

    @Override
    public PlayerState play() {
        PlayerResources playerResources = (PlayerResources)resources;
        // The timeout timer is not needed once playback is requested.
        playerResources.cancelTimer();
        ((e4.i_2)playerResources.player).play();
        MovieView view = playerResources.view;
        view.handler.post(new PlayTask(view));
        ((AppCoroutineDispatchers)this.callback).playAt(this.getPosition());
        return new PlayingState(this.config, this.resources, this.callback);
    }
}
