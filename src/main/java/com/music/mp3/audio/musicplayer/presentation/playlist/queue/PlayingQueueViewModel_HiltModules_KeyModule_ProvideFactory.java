/*
 * Supplies the Boolean key-set entry for PlayingQueueViewModel as a Dagger factory. Both get and
 * provide delegate to KeyModule.provide, so the value returned is always true.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.playlist.queue.PlayingQueueKeyModule;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class PlayingQueueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayingQueueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the PLAYING_QUEUE_KEY_PROVIDER constant from PlayingQueueKeyModule instead of
    // constructing a new factory.
    return PlayingQueueKeyModule.PLAYING_QUEUE_KEY_PROVIDER;
  }

  public static boolean provide() {
    return PlayingQueueViewModel_HiltModules.KeyModule.provide();
  }
}
