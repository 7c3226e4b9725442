/*
 * Entry point in Hilt's FragmentComponent; its single method fills the injected members of an
 * AlbumBottomSheet from that fragment's component.
 */
package com.music.mp3.audio.musicplayer.presentation.album;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AlbumBottomSheet.class
)
@GeneratedEntryPoint
public interface AlbumBottomSheet_GeneratedInjector {
  void injectAlbumBottomSheet(AlbumBottomSheet albumBottomSheet);
}
