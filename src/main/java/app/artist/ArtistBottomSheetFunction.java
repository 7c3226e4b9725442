/*
 * Adapts a click on a View in the artist sheet to one of ArtistBottomSheet's static handlers, each
 * given the artist, the sheet and the clicked view.
 */
package app.artist;

import android.view.View;

import com.dortalor.global.domain.model.ArtistWithSongAndAlbumCount;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistBottomSheet;

import kotlin.jvm.functions.Function1;

/**
 * Handle for bottom sheet item in artist bottom sheet
 *
 * @see ArtistBottomSheet
 */
public final class ArtistBottomSheetFunction implements Function1<Object, Object> {
    public final int index;
    public final ArtistBottomSheet sheet;
    public final ArtistWithSongAndAlbumCount artist;

    public ArtistBottomSheetFunction(ArtistWithSongAndAlbumCount artist, ArtistBottomSheet sheet) {
        // This constructor always sets index 3, which falls to the default branch and calls
        // onMoreClick.
        this.index = 3;
        this.artist = artist;
        this.sheet = sheet;
    }

    public ArtistBottomSheetFunction(ArtistBottomSheet sheet, ArtistWithSongAndAlbumCount artist, int index) {
        this.index = index;
        this.sheet = sheet;
        this.artist = artist;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a View; anything else throws ClassCastException before any handler
        // runs.
        View view = (View) o;
        switch (index) {
            case 0:
                return ArtistBottomSheet.onPlayClick(artist, sheet, view);
            case 1:
                return ArtistBottomSheet.onAddToQueueClick(artist, sheet, view);
            case 2:
                return ArtistBottomSheet.onShareClick(artist, sheet, view);
            // Index 3 and any index outside 0 to 2 end up here.
            default:
                return ArtistBottomSheet.onMoreClick(artist, sheet, view);
        }
    }
}
