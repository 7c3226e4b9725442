/*
 * Holds one shared PlaylistSelectViewModel_HiltModules_KeyModule_ProvideFactory, created once when
 * this class is first initialized.
 */
package app.playlist.select;

import com.music.mp3.audio.musicplayer.presentation.playlist.select.PlaylistSelectViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PlaylistSelectKeyProvideFactoryHolder {
    public static final PlaylistSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
            new PlaylistSelectViewModel_HiltModules_KeyModule_ProvideFactory();
}
