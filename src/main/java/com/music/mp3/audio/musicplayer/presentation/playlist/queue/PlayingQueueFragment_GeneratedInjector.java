/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * PlayingQueueFragment receives its injected members when injectPlayingQueueFragment is called on
 * it.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.queue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PlayingQueueFragment.class)
public interface PlayingQueueFragment_GeneratedInjector {
  void injectPlayingQueueFragment(PlayingQueueFragment playingQueueFragment);
}
