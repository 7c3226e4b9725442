/*
 * Builds SettingViewModel instances for dependency injection from a single provider of
 * LocalPreferencesStore. create wraps the provider in a factory. Each get call pulls a store from
 * that provider at the moment of the call and passes it to newInstance, which simply calls the
 * SettingViewModel constructor.
 */
package com.music.mp3.audio.musicplayer.presentation.setting;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  public SettingViewModel_Factory(
      Provider<LocalPreferencesStore> localPreferencesStoreProvider) {
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
  }

  @Override
  public SettingViewModel get() {
    // Nothing is cached in this factory, so every get call constructs a new SettingViewModel.
    return newInstance(localPreferencesStoreProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<LocalPreferencesStore> localPreferencesStoreProvider) {
    return new SettingViewModel_Factory(localPreferencesStoreProvider);
  }

  public static SettingViewModel newInstance(LocalPreferencesStore localPreferencesStore) {
    return new SettingViewModel(localPreferencesStore);
  }
}
