/*
 * Sends callbacks from the add-to-playlist album bottom sheet to one of its four handlers, chosen
 * by the id fixed at construction. It acts as a Kotlin Function1 that always returns Unit.
 */
package app.album.support;

import android.view.View;

import com.dortalor.global.domain.model.PlaylistWithSongCount;
import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumPlaylistClickHandler implements Function1 {
    /**
     * Ids 0, 1 and 2 are view clicks. Any other value, negative ones included, selects a playlist.
     */
    public final int actionId;
    public final AddToPlaylistAlbumBottomSheet sheet;

    public AlbumPlaylistClickHandler(AddToPlaylistAlbumBottomSheet addToPlaylistAlbumBottomSheet, int i) {
        this.actionId = i;
        this.sheet = addToPlaylistAlbumBottomSheet;
    }

    @Override
    public final Object invoke(Object it) {
        int i = this.actionId;
        AddToPlaylistAlbumBottomSheet addToPlaylistAlbumBottomSheet = this.sheet;
        switch (i) {
            case 0:
                addToPlaylistAlbumBottomSheet.onAddToFavouriteClicked((View) it);
                return Unit.INSTANCE;
            case 1:
                addToPlaylistAlbumBottomSheet.onCreatePlaylistClicked((View) it);
                return Unit.INSTANCE;
            case 2:
                addToPlaylistAlbumBottomSheet.onCloseClicked((View) it);
                return Unit.INSTANCE;
            // Unlike ids 0 to 2, whose argument is cast to a View, this branch casts to
            // PlaylistWithSongCount. A caller using this id must pass a playlist item, or the cast
            // throws.
            default:
                addToPlaylistAlbumBottomSheet.onPlaylistSelected((PlaylistWithSongCount) it);
                return Unit.INSTANCE;
        }
    }
}
