/*
 * Adapter factory as a Kotlin no-argument function: each invoke() calls the fragment's create
 * method afresh, so two calls give two calls and no cached result.
 */
package app.playlist;

import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment;

import kotlin.jvm.functions.Function0;

/**
 * Creates one of the fragment's adapters, chosen by {@code action}.
 */
public final class PlaylistFragmentCallback implements Function0 {
    public final int action;
    public final PlaylistFragment fragment;

    public PlaylistFragmentCallback(PlaylistFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only code 0 selects createPlayListOptionAdapter; 1 or 5 both select
        // createMyPlayListAdapter.
        switch (this.action) {
            case 0:
                return this.fragment.createPlayListOptionAdapter();
            default:
                return this.fragment.createMyPlayListAdapter();
        }
    }
}
