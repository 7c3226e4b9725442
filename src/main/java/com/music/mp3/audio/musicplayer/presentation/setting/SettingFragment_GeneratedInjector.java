/*
 * Entry point installed in the fragment component, which gives that component a method that fills
 * in the injected members of a SettingFragment.
 */
package com.music.mp3.audio.musicplayer.presentation.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
