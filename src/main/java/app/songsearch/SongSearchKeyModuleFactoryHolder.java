package app.songsearch;

import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared key factory of SongSearchViewModel.
 */
public abstract class SongSearchKeyModuleFactoryHolder {

    public static final SongSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SongSearchViewModel_HiltModules_KeyModule_ProvideFactory();
}
