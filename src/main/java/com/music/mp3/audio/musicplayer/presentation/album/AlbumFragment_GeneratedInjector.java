/*
 * Hilt entry point in FragmentComponent through which an AlbumFragment gets its injected members;
 * the component implements injectAlbumFragment.
 */
package com.music.mp3.audio.musicplayer.presentation.album;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AlbumFragment.class
)
@GeneratedEntryPoint
public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment albumFragment);
}
