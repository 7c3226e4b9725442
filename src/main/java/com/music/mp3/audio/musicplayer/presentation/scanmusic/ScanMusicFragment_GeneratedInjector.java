/*
 * Hilt entry point in the fragment component, through which the component injects
 * ScanMusicFragment's members.
 */
package com.music.mp3.audio.musicplayer.presentation.scanmusic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ScanMusicFragment.class
)
public interface ScanMusicFragment_GeneratedInjector {
  void injectScanMusicFragment(ScanMusicFragment scanMusicFragment);
}
