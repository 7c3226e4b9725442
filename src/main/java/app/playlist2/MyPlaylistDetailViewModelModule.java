/*
 * Holds one shared instance of the generated MyPlaylistDetailViewModel key-module provide factory,
 * created when the class is initialised and exposed as a static constant.
 */
package app.playlist2;

import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class MyPlaylistDetailViewModelModule {
    public static final MyPlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory factory = new MyPlaylistDetailViewModel_HiltModules_KeyModule_ProvideFactory();
}
