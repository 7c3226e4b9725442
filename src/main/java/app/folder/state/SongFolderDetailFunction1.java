/*
 * A one-argument callback that sends its argument to one of three SelectSongFolderDetailFragment
 * handlers, chosen by the index given at construction. Every branch returns Unit.
 */
package app.folder.state;

import android.content.IntentSender;
import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SongFolderDetailFunction1 implements Function1 {

    public final int index;
    public final SelectSongFolderDetailFragment fragment;

    public SongFolderDetailFunction1(SelectSongFolderDetailFragment selectSongFolderDetailFragment, int index) {
        super();
        this.index = index;
        this.fragment = selectSongFolderDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        SelectSongFolderDetailFragment selectSongFolderDetailFragment = this.fragment;
        // Index 0 expects an IntentSender for the delete request, and index 1 expects the clicked
        // View for add-to-playlist.
        switch (index) {
            case 0:
                selectSongFolderDetailFragment.onDeleteIntentSender((IntentSender) obj);
                return Unit.INSTANCE;
            case 1:
                selectSongFolderDetailFragment.onAddToPlaylistClicked((View) obj);
                return Unit.INSTANCE;
            default:
                // Every index other than 0 and 1 lands here, and the argument is cast to View, so
                // a non-View argument throws ClassCastException.
                selectSongFolderDetailFragment.onDeleteClicked((View) obj);
                return Unit.INSTANCE;
        }
    }
}
