/*
 * Supplies a LoadingDialogManager for the fragment held by a fragment component.
 */
package com.music.mp3.audio.musicplayer;

import com.music.mp3.audio.musicplayer.base.LoadingDialogManager;

import dagger.internal.Provider;

public final class LoadingDialogManagerProvider implements Provider {
  public final FragmentComponentImpl fragmentCImpl;

  public LoadingDialogManagerProvider(FragmentComponentImpl fragmentCImpl) {
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public Object get() {
    // Nothing is cached: every get builds a new manager around the same fragment.
    return new LoadingDialogManager(fragmentCImpl.fragment);
  }
}
