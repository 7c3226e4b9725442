/*
 * Keeps one eagerly built Hilt key-module provide factory for the album view model in a static
 * field.
 */
package app.album.support;

import com.music.mp3.audio.musicplayer.presentation.album.AlbumViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class AlbumViewModelKeyModule {
   public static final AlbumViewModel_HiltModules_KeyModule_ProvideFactory factory = new AlbumViewModel_HiltModules_KeyModule_ProvideFactory();
}
