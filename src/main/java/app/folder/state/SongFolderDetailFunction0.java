/*
 * A no-argument callback bound to a SelectSongFolderDetailFragment. Index 0 confirms a delete and
 * returns Unit, and any other index returns the fragment's song select adapter.
 */
package app.folder.state;

import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SongFolderDetailFunction0 implements Function0 {

    public final int index;
    public final SelectSongFolderDetailFragment fragment;

    public SongFolderDetailFunction0(SelectSongFolderDetailFragment selectSongFolderDetailFragment, int index) {
        super();
        this.index = index;
        this.fragment = selectSongFolderDetailFragment;
    }

    @Override
    public final Object invoke() {
        // Nonzero indexes return the adapter itself rather than Unit, so callers must expect
        // either kind of result.
        if (this.index != 0) {
            return this.fragment.provideSongSelectAdapter();
        }
        this.fragment.onDeleteConfirmed();
        return Unit.INSTANCE;
    }
}
