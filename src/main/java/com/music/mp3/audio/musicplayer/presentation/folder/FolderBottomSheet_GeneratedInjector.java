/*
 * Gives Hilt's fragment component a method that fills a FolderBottomSheet's injected fields; the
 * OriginatingElement annotation ties this interface to that class.
 */
package com.music.mp3.audio.musicplayer.presentation.folder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FolderBottomSheet.class
)
public interface FolderBottomSheet_GeneratedInjector {
  void injectFolderBottomSheet(FolderBottomSheet folderBottomSheet);
}
