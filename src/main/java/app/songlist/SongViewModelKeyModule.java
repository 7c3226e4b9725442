/*
 * Holds one shared instance of the Hilt-generated SongViewModel key-module provide factory in a
 * static field, created at class initialization.
 */
package app.songlist;

import com.music.mp3.audio.musicplayer.presentation.songs.SongViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SongViewModelKeyModule {
    public static final SongViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new SongViewModel_HiltModules_KeyModule_ProvideFactory();
}
