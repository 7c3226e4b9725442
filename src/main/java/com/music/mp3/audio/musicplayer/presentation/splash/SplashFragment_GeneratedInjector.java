/*
 * Declares the one method through which the fragment-level component injects a SplashFragment's
 * dependencies; InstallIn attaches it to FragmentComponent, so that component implements it.
 */
package com.music.mp3.audio.musicplayer.presentation.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SplashFragment.class)
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment unsafeCastedFragment);
}
