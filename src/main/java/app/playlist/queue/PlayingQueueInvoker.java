/*
 * Function0 that produces one of two values from the fragment: mode 0 calls
 * createPrimaryLazyValue, and any other mode calls createSecondaryLazyValue. Each invoke calls the
 * factory again; the invoker itself stores no result.
 */
package app.playlist.queue;

import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueFragment;

import kotlin.jvm.functions.Function0;

public final class PlayingQueueInvoker implements Function0<Object> {

    public final int mode;
    public final PlayingQueueFragment fragment;

    public PlayingQueueInvoker(PlayingQueueFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return PlayingQueueFragment.createPrimaryLazyValue(fragment);
            default:
                return PlayingQueueFragment.createSecondaryLazyValue(fragment);
        }
    }
}
