package com.music.mp3.audio.musicplayer.presentation.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// @generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SlidingPanelMusicFragment.class
)
@GeneratedEntryPoint
public interface SlidingPanelMusicFragment_GeneratedInjector {
  void injectSlidingPanelMusicFragment(SlidingPanelMusicFragment slidingPanelMusicFragment);
}
