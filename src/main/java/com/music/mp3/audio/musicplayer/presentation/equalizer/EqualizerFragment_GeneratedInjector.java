/*
 * Declares a Hilt entry point installed in FragmentComponent. Through it, the fragment component
 * can fill the injected members of an EqualizerFragment instance.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EqualizerFragment.class
)
public interface EqualizerFragment_GeneratedInjector {
  void injectEqualizerFragment(EqualizerFragment equalizerFragment);
}
