package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module ArtistViewModel_HiltModules.BindsModule for ViewModelComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.music.mp3.audio.musicplayer.presentation.artist.ArtistViewModel_HiltModules.BindsModule")
public class _com_music_mp3_audio_musicplayer_presentation_artist_ArtistViewModel_HiltModules_BindsModule {
}
