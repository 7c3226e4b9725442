package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module SplashViewModel_HiltModules.BindsModule for ViewModelComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.music.mp3.audio.musicplayer.presentation.splash.SplashViewModel_HiltModules.BindsModule")
public class _com_music_mp3_audio_musicplayer_presentation_splash_SplashViewModel_HiltModules_BindsModule {
}
