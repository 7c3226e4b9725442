/*
 * Hilt entry point installed in the fragment component. Its one method takes a
 * SelectSongFolderDetailFragment and fills its injected fields, and OriginatingElement ties the
 * interface to that fragment class.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail.select;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelectSongFolderDetailFragment.class
)
public interface SelectSongFolderDetailFragment_GeneratedInjector {
  void injectSelectSongFolderDetailFragment(
      SelectSongFolderDetailFragment selectSongFolderDetailFragment);
}
