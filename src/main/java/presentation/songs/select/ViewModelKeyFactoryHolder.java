/*
 * Holds one shared instance of the Hilt key-module provide factory for the select song detail view
 * model, created when the class loads.
 */
package presentation.songs.select;

import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ViewModelKeyFactoryHolder {
    public static final SelectSongDetailViewModel_HiltModules_KeyModule_ProvideFactory FACTORY =
            new SelectSongDetailViewModel_HiltModules_KeyModule_ProvideFactory();
}
