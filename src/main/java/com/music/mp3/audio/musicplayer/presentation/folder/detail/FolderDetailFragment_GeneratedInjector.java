/*
 * Hilt entry point in the fragment component whose single method fills the injected fields of a
 * FolderDetailFragment; OriginatingElement links it to that class.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FolderDetailFragment.class
)
public interface FolderDetailFragment_GeneratedInjector {
  void injectFolderDetailFragment(FolderDetailFragment folderDetailFragment);
}
