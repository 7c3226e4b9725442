package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the entry point MainActivity_GeneratedInjector for ActivityComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.music.mp3.audio.musicplayer.MainActivity_GeneratedInjector")
public class _com_music_mp3_audio_musicplayer_MainActivity_GeneratedInjector {
}
