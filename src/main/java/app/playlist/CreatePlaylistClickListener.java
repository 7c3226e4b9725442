/*
 * Adapts the sheet's static click handlers to a Kotlin one-argument function, one instance per
 * button, chosen by a fixed action code.
 */
package app.playlist;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a view click to one of the sheet's click handlers, chosen by {@code action}.
 */
public final class CreatePlaylistClickListener implements Function1 {
    public final int action;
    public final CreatePlaylistBottomSheet sheet;

    public CreatePlaylistClickListener(CreatePlaylistBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        // Argument must be a View; anything else throws ClassCastException before any handler
        // runs.
        View v = (View) obj;
        // Handler result is returned unchanged; any code other than 0 and 1 reaches
        // onDismissClick.
        switch (this.action) {
            case 0:
                return CreatePlaylistBottomSheet.onCancelClick(this.sheet, v);
            case 1:
                return CreatePlaylistBottomSheet.onConfirmClick(this.sheet, v);
            default:
                return CreatePlaylistBottomSheet.onDismissClick(this.sheet, v);

        }
    }
}
