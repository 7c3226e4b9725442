/*
 * Holds one static, eagerly created instance of the view model's key provider factory.
 */
package app.scanmusic;

import com.music.mp3.audio.musicplayer.presentation.scanmusic.ScanMusicViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ScanMusicViewModelKeyModule {

    public static final ScanMusicViewModel_HiltModules_KeyModule_ProvideFactory keyModuleFactory = new ScanMusicViewModel_HiltModules_KeyModule_ProvideFactory();
}
