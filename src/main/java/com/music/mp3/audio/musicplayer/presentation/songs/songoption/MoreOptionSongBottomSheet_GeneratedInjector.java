/*
 * Hilt entry point installed in the fragment component, whose implementation calls
 * injectMoreOptionSongBottomSheet to fill the injected fields of that bottom sheet.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songoption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MoreOptionSongBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MoreOptionSongBottomSheet_GeneratedInjector {
  void injectMoreOptionSongBottomSheet(MoreOptionSongBottomSheet moreOptionSongBottomSheet);
}
