package app.ui.artistdetail;

import com.music.mp3.audio.musicplayer.presentation.artist.detail.ArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds the one shared key factory of ArtistDetailViewModel.
 */
public abstract class ArtistDetailViewModelHolder {

    public static final ArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory();
}
