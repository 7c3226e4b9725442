/*
 * Lets Hilt's FragmentComponent inject an AlbumDetailFragment: the component implements this
 * interface, and its one method sets the fragment's injected members.
 */
package com.music.mp3.audio.musicplayer.presentation.album;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AlbumDetailFragment.class
)
@GeneratedEntryPoint
public interface AlbumDetailFragment_GeneratedInjector {
  void injectAlbumDetailFragment(AlbumDetailFragment albumDetailFragment);
}
