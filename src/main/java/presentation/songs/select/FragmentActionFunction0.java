/*
 * Adapts two SelectSongDetailFragment actions to a no-argument Kotlin function, picked by a
 * selector fixed at construction. Selector 0 builds the song selection adapter and returns it.
 */
package presentation.songs.select;

import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionFunction0 implements Function0 {
    public final int selector;
    public final SelectSongDetailFragment fragment;

    public FragmentActionFunction0(SelectSongDetailFragment selectSongDetailFragment, int selector) {
        this.selector = selector;
        this.fragment = selectSongDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return this.fragment.createSongSelectAdapter();
            // Every selector other than 0 deletes songs and returns Unit, since that call yields
            // nothing.
            default:
                this.fragment.deleteSongsFromDevice();
                return Unit.INSTANCE;
        }
    }
}
