/*
 * Pairs an EqualizerItem with the EqualizerFragment that shows it, as an EqualizerItemBinder. Both
 * fields are set once in the constructor and never reassigned.
 */
package app.equalizer;

import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerItem;

public final class PresetItemHolder implements EqualizerItemBinder {

    public final EqualizerItem item;

    public final EqualizerFragment fragment;

    public PresetItemHolder(EqualizerItem equalizerItem, EqualizerFragment equalizerFragment) {
        this.item = equalizerItem;
        this.fragment = equalizerFragment;
    }
}
