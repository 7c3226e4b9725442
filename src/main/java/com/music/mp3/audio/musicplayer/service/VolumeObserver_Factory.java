/*
 * Creates a VolumeObserver from the application context alone; get() resolves the context provider
 * and calls newInstance. ScopeMetadata names no scope and nothing is cached, so each get() yields
 * a separate observer.
 */
package com.music.mp3.audio.musicplayer.service;

import android.content.Context;

import app.playback.VolumeObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VolumeObserver_Factory implements Factory<VolumeObserver> {
  private final Provider<Context> contextProvider;

  public VolumeObserver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VolumeObserver get() {
    return newInstance(contextProvider.get());
  }

  public static VolumeObserver_Factory create(Provider<Context> contextProvider) {
    return new VolumeObserver_Factory(contextProvider);
  }

  /**
   * Static path for code that already holds a Context, which skips the provider.
   */
  public static VolumeObserver newInstance(Context context) {
    return new VolumeObserver(context);
  }
}
