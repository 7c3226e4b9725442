package com.music.mp3.audio.musicplayer;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Holds the application context module. It stays null until assigned.
 */
public final class ApplicationContextModuleBuilder {
  public ApplicationContextModule applicationContextModule;
}
