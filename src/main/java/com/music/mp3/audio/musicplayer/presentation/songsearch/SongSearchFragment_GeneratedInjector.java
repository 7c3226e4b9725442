/*
 * Hilt entry point installed in the fragment component, which implements it and calls
 * injectSongSearchFragment to fill the fragment's injected fields.
 */
package com.music.mp3.audio.musicplayer.presentation.songsearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SongSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SongSearchFragment_GeneratedInjector {
  void injectSongSearchFragment(SongSearchFragment songSearchFragment);
}
