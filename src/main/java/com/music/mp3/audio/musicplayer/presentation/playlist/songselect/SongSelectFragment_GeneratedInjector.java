/*
 * Hilt entry point in the fragment component; its injectSongSelectFragment method lets the
 * component fill SongSelectFragment's injected members.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.songselect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SongSelectFragment.class
)
public interface SongSelectFragment_GeneratedInjector {
  void injectSongSelectFragment(SongSelectFragment songSelectFragment);
}
