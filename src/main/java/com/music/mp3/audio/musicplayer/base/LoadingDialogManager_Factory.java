/*
 * Dagger factory, marked fragment-scoped, that builds a LoadingDialogManager for its host
 * Fragment. The constructor and create only store the Fragment provider. Each get reads the
 * Fragment from that provider and hands it to newInstance, which calls the manager's constructor
 * directly. This class caches nothing itself, so each get yields a new manager.
 */
package com.music.mp3.audio.musicplayer.base;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoadingDialogManager_Factory implements Factory<LoadingDialogManager> {
  private final Provider<Fragment> hostProvider;

  public LoadingDialogManager_Factory(Provider<Fragment> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public LoadingDialogManager get() {
    return newInstance(hostProvider.get());
  }

  public static LoadingDialogManager_Factory create(Provider<Fragment> hostProvider) {
    return new LoadingDialogManager_Factory(hostProvider);
  }

  public static LoadingDialogManager newInstance(Fragment host) {
    return new LoadingDialogManager(host);
  }
}
