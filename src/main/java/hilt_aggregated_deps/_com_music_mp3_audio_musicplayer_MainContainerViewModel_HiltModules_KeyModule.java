package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module MainContainerViewModel_HiltModules.KeyModule for ActivityRetainedComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.music.mp3.audio.musicplayer.MainContainerViewModel_HiltModules.KeyModule")
public class _com_music_mp3_audio_musicplayer_MainContainerViewModel_HiltModules_KeyModule {
}
