/*
 * Hilt entry point installed in FragmentComponent; the fragment component implements it, and
 * calling its inject method fills the @Inject members of AddToPlaylistAlbumBottomSheet.
 */
package com.music.mp3.audio.musicplayer.presentation.album;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AddToPlaylistAlbumBottomSheet.class
)
@GeneratedEntryPoint
public interface AddToPlaylistAlbumBottomSheet_GeneratedInjector {
  void injectAddToPlaylistAlbumBottomSheet(AddToPlaylistAlbumBottomSheet addToPlaylistAlbumBottomSheet);
}
