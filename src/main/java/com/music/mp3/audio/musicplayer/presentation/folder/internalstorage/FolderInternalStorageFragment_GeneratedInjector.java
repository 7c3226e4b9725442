/*
 * Entry point installed in Hilt's fragment component, so that component can fill the injected
 * members of a FolderInternalStorageFragment through the one method declared here.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.internalstorage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FolderInternalStorageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FolderInternalStorageFragment_GeneratedInjector {
  void injectFolderInternalStorageFragment(FolderInternalStorageFragment unsafeCasted);
}
