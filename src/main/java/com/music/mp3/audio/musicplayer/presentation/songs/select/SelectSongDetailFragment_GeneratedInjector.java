/*
 * Entry point installed in the fragment component, which gives that component a method that fills
 * in the injected members of a SelectSongDetailFragment.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.select;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SelectSongDetailFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SelectSongDetailFragment_GeneratedInjector {
  void injectSelectSongDetailFragment(SelectSongDetailFragment selectSongDetailFragment);
}
