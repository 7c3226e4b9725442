/*
 * Builds a SplashViewModel from three dependencies held as providers: get() pulls one value from
 * each provider and hands them to newInstance, which calls the constructor. ScopeMetadata carries
 * no scope and nothing is cached here, so each get() yields a fresh view model.
 */
package com.music.mp3.audio.musicplayer.presentation.splash;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;
import com.music.mp3.audio.musicplayer.base.EventChannel;
import com.music.mp3.audio.musicplayer.utils.AppSessionStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are stored rather than values, so each dependency is resolved at every get() and not
   * when the factory is built.
   */
  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<AppSessionStateManager> appSessionStateManagerProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public SplashViewModel_Factory(
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppSessionStateManager> appSessionStateManagerProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.appSessionStateManagerProvider = appSessionStateManagerProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider order here must match the constructor's parameter order: preferences store,
    // session state manager, event channel.
    return newInstance(localPreferencesStoreProvider.get(), appSessionStateManagerProvider.get(), eventChannelProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppSessionStateManager> appSessionStateManagerProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new SplashViewModel_Factory(localPreferencesStoreProvider, appSessionStateManagerProvider, eventChannelProvider);
  }

  /**
   * Static, so callers that already hold the three values can build the view model without a
   * factory instance.
   */
  public static SplashViewModel newInstance(LocalPreferencesStore localPreferencesStore,
      AppSessionStateManager appSessionStateManager, EventChannel eventChannel) {
    return new SplashViewModel(localPreferencesStore, appSessionStateManager, eventChannel);
  }
}
