/*
 * Declares the Hilt entry point through which the fragment component injects a
 * ConfirmDiscardBottomSheet, by calling injectConfirmDiscardBottomSheet with the sheet to fill its
 * injected fields.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmDiscardBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfirmDiscardBottomSheet_GeneratedInjector {
  void injectConfirmDiscardBottomSheet(ConfirmDiscardBottomSheet confirmDiscardBottomSheet);
}
