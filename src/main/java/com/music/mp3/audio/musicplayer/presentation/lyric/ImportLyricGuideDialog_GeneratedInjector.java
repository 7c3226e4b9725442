/*
 * Declares the Hilt entry point in the fragment component that injects dependencies into an
 * ImportLyricGuideDialog.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImportLyricGuideDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImportLyricGuideDialog_GeneratedInjector {
  /**
   * The fragment component supplies the body and fills the dialog's injectable members.
   */
  void injectImportLyricGuideDialog(ImportLyricGuideDialog importLyricGuideDialog);
}
