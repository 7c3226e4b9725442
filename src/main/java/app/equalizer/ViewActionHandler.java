/*
 * Fits three reverb-panel actions of EqualizerFragment into a Kotlin one-argument function, so one
 * class can serve as several view callbacks. The type given at construction picks the action, the
 * argument must be a View, and every call returns Unit.
 */
package app.equalizer;

import android.view.View;

import com.music.mp3.audio.musicplayer.databinding.FragmentEqualizerBinding;

import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler implements Function1 {

    public final int type;

    public final FragmentEqualizerBinding controller;

    public ViewActionHandler(FragmentEqualizerBinding controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        FragmentEqualizerBinding equalizerController = this.controller;
        View view = (View) obj;
        // Type 0 toggles the panel and 1 hides it. Any other value, including negatives, dismisses
        // it.
        switch (i) {
            case 0:
                EqualizerFragment.toggleReverbPanel(equalizerController, view);
                return Unit.INSTANCE;
            case 1:
                EqualizerFragment.hideReverbPanel(equalizerController, view);
                return Unit.INSTANCE;
            default:
                EqualizerFragment.dismissReverbPanel(equalizerController, view);
                return Unit.INSTANCE;
        }
    }
}
