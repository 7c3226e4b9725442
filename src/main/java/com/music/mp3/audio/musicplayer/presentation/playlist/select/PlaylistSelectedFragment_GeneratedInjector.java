/*
 * Declares a Hilt entry point in the fragment component, whose implementation of
 * injectPlaylistSelectedFragment fills the fragment's injected members from the fragment-scoped
 * graph.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.select;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaylistSelectedFragment.class
)
public interface PlaylistSelectedFragment_GeneratedInjector {
  void injectPlaylistSelectedFragment(PlaylistSelectedFragment playlistSelectedFragment);
}
