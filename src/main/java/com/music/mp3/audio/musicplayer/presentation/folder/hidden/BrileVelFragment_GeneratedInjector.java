/*
 * Hilt entry point installed in the fragment component: its one method lets that component inject
 * the dependencies of a BrileVelFragment instance.
 */
package com.music.mp3.audio.musicplayer.presentation.folder.hidden;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrileVelFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrileVelFragment_GeneratedInjector {
  void injectBrileVelFragment(BrileVelFragment unsafeCasted);
}
