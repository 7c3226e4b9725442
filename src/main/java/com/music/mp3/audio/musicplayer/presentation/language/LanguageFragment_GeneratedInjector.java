/*
 * Entry point installed in Hilt's fragment component; its one method lets that component inject
 * the dependencies of a LanguageFragment instance.
 */
package com.music.mp3.audio.musicplayer.presentation.language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LanguageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment unsafeCasted);
}
