/*
 * Adapts the edit and done handlers of a SongDetailBottomSheet to a Kotlin Function1 that takes
 * the clicked View. Mode 0 calls onEditClicked, and any other mode calls onDoneClicked.
 */
package app.songs.sheet;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SongDetailCallback implements Function1 {
    public final int mode;
    public final SongDetailBottomSheet sheet;

    public SongDetailCallback(SongDetailBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.mode) {
            case 0:
                sheet.onEditClicked((View) view);
                // Unit.INSTANCE is returned because a Kotlin Function1 used as a click handler
                // yields Unit.
                return Unit.INSTANCE;

            // Any mode other than 0, for example 1, calls onDoneClicked.
            default:
                sheet.onDoneClicked((View) view);
                return Unit.INSTANCE;
        }
    }
}
