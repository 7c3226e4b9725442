package app.playlist;

import com.music.mp3.audio.musicplayer.presentation.playlist.PlayListViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the playlist view model key factory.
 */
public abstract class PlaylistModule {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final PlayListViewModel_HiltModules_KeyModule_ProvideFactory Playlist = new PlayListViewModel_HiltModules_KeyModule_ProvideFactory();
}
