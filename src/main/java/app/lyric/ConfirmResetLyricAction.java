/*
 * Adapts two click handlers of ConfirmResetLyricBottomSheet to a Kotlin one-argument function,
 * chosen by kind: 0 sends the clicked View to handleCancelClick, and any other value sends it to
 * handleResetClick. Both paths return Unit.
 */
package app.lyric;

import kotlin.Unit;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.lyric.ConfirmResetLyricBottomSheet;

import kotlin.jvm.functions.Function1;

public final class ConfirmResetLyricAction implements Function1 {

    public final int kind;
    public final ConfirmResetLyricBottomSheet target;

    public ConfirmResetLyricAction(ConfirmResetLyricBottomSheet target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                // The argument is cast to View, so passing anything else throws
                // ClassCastException.
                ConfirmResetLyricBottomSheet.handleCancelClick(this.target, (View) object);
                return Unit.INSTANCE;
            default:
                ConfirmResetLyricBottomSheet.handleResetClick(this.target, (View) object);
                return Unit.INSTANCE;
        }
    }
}
