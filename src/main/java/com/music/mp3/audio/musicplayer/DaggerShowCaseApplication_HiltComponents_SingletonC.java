/*
 * Entry point for building the singleton component: the private constructor blocks instances, so
 * callers must go through the static builder().
 */
package com.music.mp3.audio.musicplayer;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerShowCaseApplication_HiltComponents_SingletonC {
  private DaggerShowCaseApplication_HiltComponents_SingletonC() {
  }

  public static ApplicationContextModuleBuilder builder() {
    return new ApplicationContextModuleBuilder();
  }
}
