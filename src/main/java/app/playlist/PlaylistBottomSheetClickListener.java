/*
 * Adapts the sheet's six static click handlers to one Kotlin one-argument function type, choosing
 * the handler by a fixed action code.
 */
package app.playlist;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistBottomSheet;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a view click to one of the sheet's click handlers, chosen by {@code action}.
 */
public final class PlaylistBottomSheetClickListener implements Function1 {
    public final int action;
    public final PlaylistBottomSheet sheet;

    public PlaylistBottomSheetClickListener(PlaylistBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // Argument must be a View; any other type throws ClassCastException before a handler runs.
        View v = (View) obj;
        // Codes 0 to 4 map to fixed handlers; every other code, for example 5 or -1, reaches
        // onMoreClick. Each handler's result is returned unchanged.
        switch (this.action) {
            case 0:
                return PlaylistBottomSheet.onRenameClick(this.sheet, v);
            case 1:
                return PlaylistBottomSheet.onDeleteClick(this.sheet, v);
            case 2:
                return PlaylistBottomSheet.onAddSongsClick(this.sheet, v);
            case 3:
                return PlaylistBottomSheet.onShareClick(this.sheet, v);
            case 4:
                return PlaylistBottomSheet.onPlayClick(this.sheet, v);
            default:
                return PlaylistBottomSheet.onMoreClick(this.sheet, v);
        }
    }
}
