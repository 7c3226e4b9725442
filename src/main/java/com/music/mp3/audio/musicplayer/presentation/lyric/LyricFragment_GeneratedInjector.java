/*
 * Declares the fragment-component Hilt entry point that injects dependencies into a LyricFragment.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LyricFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LyricFragment_GeneratedInjector {
  /**
   * The fragment component implements this method and fills the fragment's injectable members.
   */
  void injectLyricFragment(LyricFragment lyricFragment);
}
