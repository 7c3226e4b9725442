/*
 * Routes a click from the album bottom sheet to one of its four action methods, chosen by the
 * integer id fixed at construction, and passes along the stored album and the clicked view. One
 * class serves several listeners, each instance bound to one sheet, one album and one id, and
 * every call returns Unit.
 */
package app.album.support;

import android.view.View;

import com.dortalor.global.domain.model.Album;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Kotlin's one-argument function type so it can be passed wherever a click lambda is
 * expected.
 */
public final class AlbumBottomSheetClickHandler implements Function1 {
    /**
     * Picks the branch in invoke and never changes after construction.
     */
    public final int actionId;
    public final AlbumBottomSheet sheet;
    public final Album album;

    public AlbumBottomSheetClickHandler(AlbumBottomSheet albumBottomSheet, Album album, int i) {
        this.actionId = i;
        this.sheet = albumBottomSheet;
        this.album = album;
    }

    @Override
    public final Object invoke(Object it) {
        int i = this.actionId;
        AlbumBottomSheet albumBottomSheet = this.sheet;
        Album album = this.album;
        // The cast runs before the switch, so a wrong argument type throws ClassCastException
        // whatever the id.
        View view = (View) it;
        // Ids 0, 1 and 2 each have their own lambda, and every other id runs onAddToPlaylist. The
        // argument must be a View.
        switch (i) {
            case 0:
                albumBottomSheet.onPlay(album, view);
                return Unit.INSTANCE;
            case 1:
                albumBottomSheet.onPlayNext(album, view);
                return Unit.INSTANCE;
            case 2:
                albumBottomSheet.onAddToQueue(album, view);
                return Unit.INSTANCE;
            default:
                albumBottomSheet.onAddToPlaylist(album, view);
                return Unit.INSTANCE;
        }
    }
}
