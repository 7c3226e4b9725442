package app.playlist;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a click or a playlist name to one of the fragment's handlers, chosen by {@code action}.
 */
public final class PlaylistFragmentListener implements Function1 {
    public final int action;
    public final PlaylistFragment fragment;

    public PlaylistFragmentListener(PlaylistFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Actions 0 and 1 expect a View, and every other action expects a String. A mismatched
        // argument throws ClassCastException.
        switch (this.action) {
            case 0:
                return PlaylistFragment.onAddPlaylistClick(this.fragment, (View) obj);
            case 1:
                return PlaylistFragment.onSelectPlaylistClick(this.fragment, (View) obj);
            default:
                return PlaylistFragment.createPlaylistConfirmed(this.fragment, (String) obj);
        }
    }
}
