package lyric;

import com.music.mp3.audio.musicplayer.presentation.lyric.LyricViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared key factory of LyricViewModel.
 */
public abstract class AlbumEvent {

    public static final LyricViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LyricViewModel_HiltModules_KeyModule_ProvideFactory();
}
