package app.equalizer;

import android.view.View;

import binding.EqualizerController;

import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment;

import kotlin.jvm.functions.Function1;

/**
 * One callback class serves three reverb panel actions; the action is chosen by type, fixed at
 * construction.
 */
public final class ViewActionHandler implements Function1 {

    public final int type;

    public final EqualizerController controller;

    public ViewActionHandler(EqualizerController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        EqualizerController equalizerController = this.controller;
        View view = (View) obj;
        // Type 0 toggles and 1 hides; any other value, negatives included, dismisses the panel.
        switch (i) {
            case 0:
                return EqualizerFragment.toggleReverbPanel(equalizerController, view);
            case 1:
                return EqualizerFragment.hideReverbPanel(equalizerController, view);
            default:
                return EqualizerFragment.dismissReverbPanel(equalizerController, view);
        }
    }
}
