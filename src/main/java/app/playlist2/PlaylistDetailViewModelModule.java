/*
 * Exposes one static instance of the generated PlaylistDetailViewModel key-module provide factory,
 * built once at class initialisation.
 */
package app.playlist2;

import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PlaylistDetailViewModelModule {
    public static final PlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory factory = new PlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory();
}
