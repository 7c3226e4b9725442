/*
 * Declares the Hilt entry point in the fragment component that injects dependencies into a
 * MainContainerFragment.
 */
package com.music.mp3.audio.musicplayer.presentation.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainContainerFragment_GeneratedInjector {
  /**
   * The fragment component supplies the body and fills the fragment's interAds field.
   */
  void injectMainContainerFragment(MainContainerFragment mainContainerFragment);
}
