/*
 * Keeps one shared instance of the Hilt-generated home view-model key-module provider factory in a
 * static field, created when this class is first loaded.
 */
package app.home;

import com.music.mp3.audio.musicplayer.presentation.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class HomeViewModelFactoryHolder {
    public static final HomeViewModel_HiltModules_KeyModule_ProvideFactory factory = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
}
