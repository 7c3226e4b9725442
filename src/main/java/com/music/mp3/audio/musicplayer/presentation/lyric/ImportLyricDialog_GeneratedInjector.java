/*
 * Declares the fragment-component Hilt entry point that injects dependencies into an
 * ImportLyricDialog.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImportLyricDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImportLyricDialog_GeneratedInjector {
  /**
   * The fragment component implements this method when it installs the entry point.
   */
  void injectImportLyricDialog(ImportLyricDialog importLyricDialog);
}
