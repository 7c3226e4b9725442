package com.music.mp3.audio.musicplayer.presentation.playbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// @generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaybackBarMainFragment.class
)
@GeneratedEntryPoint
public interface PlaybackBarMainFragment_GeneratedInjector {
  void injectPlaybackBarMainFragment(PlaybackBarMainFragment playbackBarMainFragment);
}
