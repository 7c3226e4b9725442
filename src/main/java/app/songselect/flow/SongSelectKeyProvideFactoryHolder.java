/*
 * Keeps one SongSelectViewModel key-module factory in a static field, created once when the class
 * loads, for all callers.
 */
package app.songselect.flow;

import com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SongSelectKeyProvideFactoryHolder {
    public static final SongSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
            new SongSelectViewModel_HiltModules_KeyModule_ProvideFactory();
}
