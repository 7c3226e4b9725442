/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectSongOptionPlaylistBottomSheet, which supplies the bottom sheet's injected members from
 * that component's graph.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songoption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SongOptionPlaylistBottomSheet.class
)
public interface SongOptionPlaylistBottomSheet_GeneratedInjector {
  void injectSongOptionPlaylistBottomSheet(SongOptionPlaylistBottomSheet songOptionPlaylistBottomSheet);
}
