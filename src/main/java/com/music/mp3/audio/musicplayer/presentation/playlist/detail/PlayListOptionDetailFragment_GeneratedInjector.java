/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * PlayListOptionDetailFragment receives its injected members when
 * injectPlayListOptionDetailFragment is called on it.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PlayListOptionDetailFragment.class)
public interface PlayListOptionDetailFragment_GeneratedInjector {
  void injectPlayListOptionDetailFragment(PlayListOptionDetailFragment playListOptionDetailFragment);
}
