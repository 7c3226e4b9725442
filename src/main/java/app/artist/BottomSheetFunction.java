/*
 * Routes one callback of the add-to-playlist artist sheet to a static handler of
 * AddToPlaylistArtistBottomSheet, passing the sheet and the callback argument.
 */
package app.artist;

import android.view.View;

import com.dortalor.global.domain.model.PlaylistWithSongCount;
import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet;

import kotlin.jvm.functions.Function1;

/**
 * Click handlers of the add-to-playlist sheet for an artist, chosen by index.
 */
public final class BottomSheetFunction implements Function1<Object, Object> {
    public final int index;
    public final AddToPlaylistArtistBottomSheet sheet;

    public BottomSheetFunction(AddToPlaylistArtistBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object o) {
        // Index 0 expects a PlaylistWithSongCount, and every other index casts the argument to
        // View, so a mismatched argument throws ClassCastException.
        switch (index) {
            case 0:
                return AddToPlaylistArtistBottomSheet.onPlaylistClick(sheet, (PlaylistWithSongCount) o);
            case 1:
                return AddToPlaylistArtistBottomSheet.onCloseClick(sheet, (View) o);
            case 2:
                return AddToPlaylistArtistBottomSheet.onCreatePlaylistClick(sheet, (View) o);
            // Index 3 and any unlisted index reach onCancelClick.
            default:
                return AddToPlaylistArtistBottomSheet.onCancelClick(sheet, (View) o);
        }
    }
}
