/*
 * Declares a Hilt entry point installed in FragmentComponent. Its one method lets that component
 * fill the injected members of an AddToPlaylistArtistBottomSheet instance that already exists.
 */
package com.music.mp3.audio.musicplayer.presentation.artist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddToPlaylistArtistBottomSheet.class
)
public interface AddToPlaylistArtistBottomSheet_GeneratedInjector {
  void injectAddToPlaylistArtistBottomSheet(
      AddToPlaylistArtistBottomSheet addToPlaylistArtistBottomSheet);
}
