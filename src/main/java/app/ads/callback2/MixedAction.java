/*
 * Holds an untyped target and a position so one class can serve two unrelated one-argument
 * callbacks. One is an ad callback on a d1_2 target; the other is a timer-option click on a
 * SleepTimerDialog target.
 */
package app.ads.callback2;

import android.view.View;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import com.dortalor.sdk.ik_sdk.loader.d1_2;
import com.dortalor.sdk.ik_sdk.loader.e_2;
import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerDialog;

import kotlin.jvm.functions.Function1;

// The mode selects which of the two callbacks is run.
public final class MixedAction implements Function1 {
    public final int mode;
    /**
     * Its runtime type must match the mode: d1_2 for mode 0 and SleepTimerDialog for any other.
     * Otherwise the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final int position;

    public MixedAction(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0:
                return e_2.a((d1_2) target, position, (IKSdkBaseLoadedAd) it);
            default:
                // Here the argument is the clicked View rather than an ad.
                return SleepTimerDialog.onTimerOptionClick((SleepTimerDialog) target, position, (View) it);
        }
    }
}
