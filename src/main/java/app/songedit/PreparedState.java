package app.songedit;

import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared key factory of SongEditViewModel.
 */
public abstract class PreparedState {

    public static final SongEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SongEditViewModel_HiltModules_KeyModule_ProvideFactory();
}
