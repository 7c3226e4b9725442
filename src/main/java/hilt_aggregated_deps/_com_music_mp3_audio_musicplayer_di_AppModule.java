package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the module AppModule for SingletonComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.music.mp3.audio.musicplayer.di.AppModule")
public class _com_music_mp3_audio_musicplayer_di_AppModule {
}
