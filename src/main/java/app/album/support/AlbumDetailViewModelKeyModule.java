/*
 * Holds one shared, eagerly created Hilt key-module provide factory for the album detail view
 * model.
 */
package app.album.support;

import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class AlbumDetailViewModelKeyModule {
   public static final AlbumDetailViewModel_HiltModules_KeyModule_ProvideFactory factory = new AlbumDetailViewModel_HiltModules_KeyModule_ProvideFactory();
}
