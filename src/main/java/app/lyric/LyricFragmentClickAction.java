/*
 * Wraps one of four LyricFragment click handlers as a Kotlin one-argument function, so one class
 * serves several views. chooser picks the handler: 0 onMoreClick, 1 openSearchLyric, 2
 * onNextClick, any other value onPreviousClick. Each call returns Unit.
 */
package app.lyric;

import kotlin.Unit;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment;

import kotlin.jvm.functions.Function1;

public final class LyricFragmentClickAction implements Function1 {

    public final int chooser;
    public final LyricFragment target;

    public LyricFragmentClickAction(LyricFragment target, int chooser) {
        this.chooser = chooser;
        this.target = target;
    }

    @Override
    public final Object invoke(Object v) {
        // The cast runs before the switch, so a non-View argument throws ClassCastException
        // whatever the chooser is.
        View view = (View) v;
        switch (this.chooser) {
            case 0:
                LyricFragment.onMoreClick(this.target, view);
                return Unit.INSTANCE;
            case 1:
                LyricFragment.openSearchLyric(this.target, view);
                return Unit.INSTANCE;
            case 2:
                LyricFragment.onNextClick(this.target, view);
                return Unit.INSTANCE;
            default:
                LyricFragment.onPreviousClick(this.target, view);
                return Unit.INSTANCE;
        }
    }
}
