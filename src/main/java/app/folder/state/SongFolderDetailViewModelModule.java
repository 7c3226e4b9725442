/*
 * Holds one shared instance of the ViewModel key-module provider factory, created when the class
 * is loaded.
 */
package app.folder.state;

import com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SongFolderDetailViewModelModule {

    public static final SelectSongFolderDetailViewModel_HiltModules_KeyModule_ProvideFactory provideFactory = new SelectSongFolderDetailViewModel_HiltModules_KeyModule_ProvideFactory();

}
