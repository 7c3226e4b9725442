/*
 * Holds a freshly built, preparing player after a resume or replay; ready cancels the timeout
 * timer, posts PreparedTask to the view, reports movieStart and moves to PreparedState.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import com.elvovia.ad.internal.view.MovieView;
import com.elvovia.ad.internal.view.PreparedTask;

public final class EndedState extends PlayerState2 {

    public EndedState(
            PlayerConfig config,
            AdLoadCallback resources,
            InitCallback callback) {
        super(config, resources, callback);
    }

    @Override
    public PlayerState replay() {
        // The player is already preparing, so another replay does nothing.
        return this;
    }

    @Override
    public PlayerState ready() {
        PlayerResources playerResources = (PlayerResources)resources;
        playerResources.cancelTimer();
        MovieView view = playerResources.view;
        view.handler.post(new PreparedTask(view));
        ((AppCoroutineDispatchers)callback).movieStart();
        return new PreparedState(this.config, this.resources, this.callback);
    }

}
