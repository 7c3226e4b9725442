package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the entry point SongSelectFragment_GeneratedInjector for FragmentComponent, so that the component tree
 * (ShowCaseApplication_ComponentTreeDeps) takes it in.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.music.mp3.audio.musicplayer.presentation.playlist.songselect.SongSelectFragment_GeneratedInjector")
public class _com_music_mp3_audio_musicplayer_presentation_playlist_songselect_SongSelectFragment_GeneratedInjector {
}
