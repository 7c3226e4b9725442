/*
 * Hilt entry point installed in the fragment component, which implements it and calls
 * injectSongDetailBottomSheet to fill that sheet's injected fields.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songoption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SongDetailBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SongDetailBottomSheet_GeneratedInjector {
  void injectSongDetailBottomSheet(SongDetailBottomSheet songDetailBottomSheet);
}
