/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * MyPlayListDetailFragment receives its injected members when injectMyPlayListDetailFragment is
 * called on it.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MyPlayListDetailFragment.class)
public interface MyPlayListDetailFragment_GeneratedInjector {
  void injectMyPlayListDetailFragment(MyPlayListDetailFragment myPlayListDetailFragment);
}
