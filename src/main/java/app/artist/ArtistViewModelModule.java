package app.artist;

import com.music.mp3.audio.musicplayer.presentation.artist.ArtistViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds a shared instance of the artist view model key provide factory.
 */
public abstract class ArtistViewModelModule {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final ArtistViewModel_HiltModules_KeyModule_ProvideFactory PROVIDER = new ArtistViewModel_HiltModules_KeyModule_ProvideFactory();
}
