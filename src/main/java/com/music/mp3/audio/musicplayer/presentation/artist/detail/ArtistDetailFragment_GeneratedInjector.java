/*
 * Declares a Hilt entry point installed in FragmentComponent. Through it, the fragment component
 * can fill the injected members of an ArtistDetailFragment instance.
 */
package com.music.mp3.audio.musicplayer.presentation.artist.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ArtistDetailFragment.class
)
public interface ArtistDetailFragment_GeneratedInjector {
  void injectArtistDetailFragment(ArtistDetailFragment artistDetailFragment);
}
