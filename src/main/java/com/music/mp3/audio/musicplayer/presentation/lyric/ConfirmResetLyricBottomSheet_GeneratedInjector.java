/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects dependencies into a ConfirmResetLyricBottomSheet instance.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmResetLyricBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmResetLyricBottomSheet_GeneratedInjector {
  /**
   * The fragment component implements this method and fills the sheet's injectable members.
   */
  void injectConfirmResetLyricBottomSheet(
      ConfirmResetLyricBottomSheet confirmResetLyricBottomSheet);
}
