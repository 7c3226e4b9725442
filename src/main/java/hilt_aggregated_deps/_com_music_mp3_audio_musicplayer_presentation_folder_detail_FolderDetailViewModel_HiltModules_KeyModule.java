package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module FolderDetailViewModel_HiltModules.KeyModule for ActivityRetainedComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailViewModel_HiltModules.KeyModule")
public class _com_music_mp3_audio_musicplayer_presentation_folder_detail_FolderDetailViewModel_HiltModules_KeyModule {
}
