/*
 * Adapts two static click handlers of PlaybackBarMainFragment to a Kotlin one-argument function.
 * The fragment and kind are captured at construction, and invoke passes the fragment and the
 * clicked View on and always returns Unit.INSTANCE. Kind 0 handles the playback-position click.
 */
package app.playbar;

import kotlin.Unit;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment;

import kotlin.jvm.functions.Function1;

/** View callbacks of {@link PlaybackBarMainFragment}, chosen by {@code kind}. */
public final class PlaybackBarClickHandler implements Function1 {
    public final int kind;

    public final PlaybackBarMainFragment fragment;

    public PlaybackBarClickHandler(final PlaybackBarMainFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0:
                PlaybackBarMainFragment.playbackPositionClick(fragment, (View) p);
                return Unit.INSTANCE;
            // Any kind other than 0, not only 1, goes to the queue-click handler.
            default:
                PlaybackBarMainFragment.playbackQueueClick(fragment, (View) p);
                return Unit.INSTANCE;
        }
    }
}
