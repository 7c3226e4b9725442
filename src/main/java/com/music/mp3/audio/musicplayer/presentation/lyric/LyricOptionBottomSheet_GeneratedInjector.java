/*
 * Declares the Hilt entry point in the fragment component that injects dependencies into a
 * LyricOptionBottomSheet.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LyricOptionBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LyricOptionBottomSheet_GeneratedInjector {
  /**
   * The fragment component supplies the body and fills the sheet's injectable members.
   */
  void injectLyricOptionBottomSheet(LyricOptionBottomSheet lyricOptionBottomSheet);
}
