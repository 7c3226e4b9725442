package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the entry point MusicPlayerService_GeneratedInjector for ServiceComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.music.mp3.audio.musicplayer.service.MusicPlayerService_GeneratedInjector")
public class _com_music_mp3_audio_musicplayer_service_MusicPlayerService_GeneratedInjector {
}
