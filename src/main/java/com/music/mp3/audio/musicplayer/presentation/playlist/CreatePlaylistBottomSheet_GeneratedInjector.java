package com.music.mp3.audio.musicplayer.presentation.playlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// @generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CreatePlaylistBottomSheet.class
)
@GeneratedEntryPoint
public interface CreatePlaylistBottomSheet_GeneratedInjector {
  void injectCreatePlaylistBottomSheet(CreatePlaylistBottomSheet createPlaylistBottomSheet);
}
