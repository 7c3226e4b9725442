/*
 * Entry point installed in the fragment component, which gives that component a method that fills
 * in a SongFragment's injected members.
 */
package com.music.mp3.audio.musicplayer.presentation.songs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SongFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SongFragment_GeneratedInjector {
  void injectSongFragment(SongFragment songFragment);
}
