package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module FolderInternalStorageViewModel_HiltModules.BindsModule for ViewModelComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.music.mp3.audio.musicplayer.presentation.folder.internalstorage.FolderInternalStorageViewModel_HiltModules.BindsModule")
public class _com_music_mp3_audio_musicplayer_presentation_folder_internalstorage_FolderInternalStorageViewModel_HiltModules_BindsModule {
}
