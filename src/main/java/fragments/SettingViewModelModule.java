/*
 * Holds one shared instance of the generated SettingViewModel provide-factory, created when the
 * class loads.
 */
package fragments;

import com.music.mp3.audio.musicplayer.presentation.setting.SettingViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SettingViewModelModule {
    public static final SettingViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new SettingViewModel_HiltModules_KeyModule_ProvideFactory();
}
