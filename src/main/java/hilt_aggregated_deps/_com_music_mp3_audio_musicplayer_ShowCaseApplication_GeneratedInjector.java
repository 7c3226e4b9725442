package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the entry point ShowCaseApplication_GeneratedInjector for SingletonComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.music.mp3.audio.musicplayer.ShowCaseApplication_GeneratedInjector")
public class _com_music_mp3_audio_musicplayer_ShowCaseApplication_GeneratedInjector {
}
