/*
 * Declares the fragment-component Hilt entry point that injects dependencies into a
 * SearchLyricFragment.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchLyricFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchLyricFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, which fills the fragment's loadingManager
   * field.
   */
  void injectSearchLyricFragment(SearchLyricFragment searchLyricFragment);
}
