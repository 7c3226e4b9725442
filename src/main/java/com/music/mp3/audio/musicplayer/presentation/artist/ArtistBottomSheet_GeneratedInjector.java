/*
 * Declares a Hilt entry point installed in FragmentComponent. Through it, the fragment component
 * can fill the injected members of an ArtistBottomSheet instance.
 */
package com.music.mp3.audio.musicplayer.presentation.artist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ArtistBottomSheet.class
)
public interface ArtistBottomSheet_GeneratedInjector {
  void injectArtistBottomSheet(ArtistBottomSheet artistBottomSheet);
}
