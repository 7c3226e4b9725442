package com.music.mp3.audio.musicplayer.presentation.playlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// @generated
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PlaylistFragment.class
)
@GeneratedEntryPoint
public interface PlaylistFragment_GeneratedInjector {
  void injectPlaylistFragment(PlaylistFragment playlistFragment);
}
