/*
 * Hilt entry point installed in the fragment component: the component implements this interface
 * and calls injectSongEditFragment to fill the fragment's injected fields.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SongEditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SongEditFragment_GeneratedInjector {
  void injectSongEditFragment(SongEditFragment songEditFragment);
}
