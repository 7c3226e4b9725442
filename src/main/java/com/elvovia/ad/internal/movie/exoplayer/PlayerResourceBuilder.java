/*
 * Builds a fresh player together with the view, timeout and callback that the states drive, and
 * runs again each time a suspended or released state needs a new player. The data source factory
 * and media source given at construction feed every player, and the buffer durations come from
 * adParams, with a fixed fallback when none are given. setCallback must be called before build;
 * AppCoroutineDispatchers does this in its constructor.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.content.Context;
import android.view.TextureView;

import com.elvovia.ad.internal.ad.AdParams;
import com.elvovia.ad.internal.ad.BufferConfig;
import com.elvovia.ad.internal.view.MovieView;
import com.google.common.collect.ImmutableList;

import e4.l0_2;

import n4.k0_2;

import u4.c0_2;

public final class PlayerResourceBuilder implements PlayerConfig {

    public final Context context;

    public final c0_2 dataSourceFactory;

    public final TextureView textureView;

    public final MovieView view;

    public final l0_2 mediaSource;

    public final AdParams adParams;

    /**
     * Null until setCallback runs; build refuses to work without it.
     */
    public Coroutines callback;

    public PlayerResourceBuilder(
            Context context,
            u4.q_2 dataSourceFactory,
            TextureView textureView,
            MovieView view,
            l0_2 mediaSource,
            AdParams adParams) {
        this.callback = null;
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
        this.textureView = textureView;
        this.view = view;
        this.mediaSource = mediaSource;
        this.adParams = adParams;
    }

    public void setCallback(Coroutines callback) {
        this.callback = callback;
    }

    public PlayerResources build() {

        // Checked first so no player is created that could not report back.
        if (callback == null) {
            throw new IllegalStateException("PlayerResourceBuilderImpl.registerCallback must be called.");
        }

        n4.p_2 playerBuilder = new n4.p_2(this.context);

        playerBuilder.b(dataSourceFactory);

        // A null adParams and a null bufferConfig inside it both fall back to the durations 5000,
        // 5000, 2000 and 2000.
        BufferConfig bufferConfig = this.adParams != null ? this.adParams.bufferConfig : null;
        if (bufferConfig == null) {
            bufferConfig = new BufferConfig(5000, 5000, 2000, 2000);
        }
        // Load control: library defaults first, then the configured buffer durations.
        n4.i_2 rBuilder = new n4.i_2();
        rBuilder.b = 50000;
        rBuilder.c = 50000;
        rBuilder.d = 2500;
        rBuilder.e = 5000;
        int minBufferMs = bufferConfig.minBufferMs;
        int maxBufferMs = bufferConfig.maxBufferMs;
        int bufferForPlaybackMs = bufferConfig.bufferForPlaybackMs;
        int bufferForPlaybackAfterRebufferMs = bufferConfig.bufferForPlaybackAfterRebufferMs;
        com.bumptech.glide.d_2.D(!rBuilder.f);
        // The durations pass through n4.j_2.a in this order: both playback thresholds against 0,
        // minBufferMs against each threshold, then maxBufferMs against minBufferMs, all before any
        // is stored on rBuilder.
        n4.j_2.a(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
        n4.j_2.a(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        n4.j_2.a(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
        n4.j_2.a(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        n4.j_2.a(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        rBuilder.b = minBufferMs;
        rBuilder.c = maxBufferMs;
        rBuilder.d = bufferForPlaybackMs;
        rBuilder.e = bufferForPlaybackAfterRebufferMs;
        com.bumptech.glide.d_2.D(!rBuilder.f);
        rBuilder.f = true;
        if (rBuilder.a == null) {
            rBuilder.a = new x4.d_2();
        }
        n4.j_2 loadControl = new n4.j_2(rBuilder.a, rBuilder.b, rBuilder.c, rBuilder.d, rBuilder.e);
        com.bumptech.glide.d_2.D(!playerBuilder.v);
        playerBuilder.f = new n4.n_2(loadControl, 0);

        k0_2 player = playerBuilder.a();

        player.e(ImmutableList.of(this.mediaSource));

        // Playback never starts by itself; PreparedState and BufferingState call play on their
        // transitions.
        player.setPlayWhenReady(false);
        player.setVideoTextureView(this.textureView);

        // Null when adParams is absent; states arm a timeout timer only when the resources'
        // timeoutMs is non-null.
        Long responseTimeoutMs = this.adParams != null ? this.adParams.timeoutMs : null;

        return new PlayerResources(
                player,
                this.view,
                responseTimeoutMs,
                callback);
    }
}
