/*
 * Holds one shared view model key factory instance in a static field, created when the class
 * loads.
 */
package app.equalizer;

import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class EqualizerViewModelKeys {

    public static final EqualizerViewModel_HiltModules_KeyModule_ProvideFactory keyFactory = new EqualizerViewModel_HiltModules_KeyModule_ProvideFactory();
}
