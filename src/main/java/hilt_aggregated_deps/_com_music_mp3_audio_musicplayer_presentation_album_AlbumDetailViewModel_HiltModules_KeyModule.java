package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module AlbumDetailViewModel_HiltModules.KeyModule for ActivityRetainedComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailViewModel_HiltModules.KeyModule")
public class _com_music_mp3_audio_musicplayer_presentation_album_AlbumDetailViewModel_HiltModules_KeyModule {
}
