package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module SelectSongFolderDetailViewModel_HiltModules.BindsModule for ViewModelComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.music.mp3.audio.musicplayer.presentation.folder.detail.select.SelectSongFolderDetailViewModel_HiltModules.BindsModule")
public class _com_music_mp3_audio_musicplayer_presentation_folder_detail_select_SelectSongFolderDetailViewModel_HiltModules_BindsModule {
}
