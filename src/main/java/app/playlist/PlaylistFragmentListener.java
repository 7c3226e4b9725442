/*
 * One Function1 class covering three fragment callbacks; the expected argument type depends on the
 * action code.
 */
package app.playlist;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment;

import kotlin.Unit;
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
        // Codes 0 and 1 cast the argument to View and any other code to String, so a mismatched
        // argument throws ClassCastException; every branch returns Unit.
        switch (this.action) {
            case 0:
                this.fragment.onAddPlaylistClick((View) obj);
                return Unit.INSTANCE;
            case 1:
                this.fragment.onSelectPlaylistClick((View) obj);
                return Unit.INSTANCE;
            default:
                this.fragment.createPlaylistConfirmed((String) obj);
                return Unit.INSTANCE;
        }
    }
}
