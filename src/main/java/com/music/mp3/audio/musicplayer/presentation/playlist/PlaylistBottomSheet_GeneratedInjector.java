package com.music.mp3.audio.musicplayer.presentation.playlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// @generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaylistBottomSheet.class
)
@GeneratedEntryPoint
public interface PlaylistBottomSheet_GeneratedInjector {
  void injectPlaylistBottomSheet(PlaylistBottomSheet playlistBottomSheet);
}
