package com.music.mp3.audio.musicplayer.presentation.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// @generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlayerFragment.class
)
@GeneratedEntryPoint
public interface PlayerFragment_GeneratedInjector {
  void injectPlayerFragment(PlayerFragment playerFragment);
}
