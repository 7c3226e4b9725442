/*
 * Holds the current stream state, starting from the config passed to the constructor, and exposes
 * it through a flow built from this holder. updateState replaces the state and then calls the
 * onStateChanged callback, if one is set.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import kotlin.jvm.functions.Function1;

import app.ads4.CoroutineBuilders;

import coroutines.PlayerHandle;

import kotlinx.coroutines.flow.b_2;

public final class StreamStateHolder implements MediaStream {
    public Function1 onStateChanged;
    public Function1 onProgress;

    public PlayerHandle player;
    public StreamState state;
    public final b_2 stateFlow;

    public StreamStateHolder(StreamConfig config) {
        this.state = config;
        this.stateFlow =
            CoroutineBuilders.stateIn(
                new StateFlowBlock(this, null)
            );
    }

    // Replaces the current state and notifies the state listener, if any.
    public final void updateState(PlaybackUpdate state) {
        this.state = state;
        // The field is read into a local once, so the null check and the call use the same
        // reference even if the field changes in between.
        Function1 onStateChanged = this.onStateChanged;
        if (onStateChanged != null) {
            onStateChanged.invoke(state);
        }
    }
}
