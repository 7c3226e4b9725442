/*
 * Function0 that calls one of two SongFragment static initializers on a stored fragment, chosen by
 * the kind fixed at construction. Every kind other than 0 runs initSecondary, not just kind 1.
 */
package app.songlist;

import com.music.mp3.audio.musicplayer.presentation.songs.SongFragment;

import kotlin.jvm.functions.Function0;

public final class SongFragmentInvoker implements Function0 {
    public final int kind;
    public final SongFragment fragment;

    public SongFragmentInvoker(SongFragment songFragment, int i) {
        this.kind = i;
        this.fragment = songFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SongFragment.initPrimary(this.fragment);
            default:
                return SongFragment.initSecondary(this.fragment);
        }
    }
}
