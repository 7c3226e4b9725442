/*
 * Builds EqualizerViewModel instances from four stored providers: local preferences, preset
 * repository, event channel and coroutine dispatchers. get() resolves each provider once and
 * passes the values to newInstance(), which calls the EqualizerViewModel constructor. So every
 * get() yields a new view model. The create() method is a static counterpart to the constructor
 * and takes the same parameters.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;
import com.music.mp3.audio.musicplayer.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.coroutine.AppCoroutineDispatchers;

import repository.PresetRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EqualizerViewModel_Factory implements Factory<EqualizerViewModel> {
  // The provider fields are final and assigned once. Their order matches the constructor arguments
  // they feed.
  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<PresetRepository> presetRepositoryProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  public EqualizerViewModel_Factory(Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<PresetRepository> presetRepositoryProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.presetRepositoryProvider = presetRepositoryProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public EqualizerViewModel get() {
    // The arguments are evaluated left to right: preferences, presets, event channel, dispatchers.
    // An exception from any provider stops construction.
    return newInstance(localPreferencesStoreProvider.get(), presetRepositoryProvider.get(), eventChannelProvider.get(), appCoroutineDispatchersProvider.get());
  }

  public static EqualizerViewModel_Factory create(
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<PresetRepository> presetRepositoryProvider,
      Provider<EventChannel> eventChannelProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new EqualizerViewModel_Factory(localPreferencesStoreProvider, presetRepositoryProvider, eventChannelProvider, appCoroutineDispatchersProvider);
  }

  // This path builds the view model directly with positional arguments. Its order must mirror the
  // EqualizerViewModel constructor.
  public static EqualizerViewModel newInstance(LocalPreferencesStore localPreferencesStore,
      PresetRepository presetRepository, EventChannel eventChannel,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    return new EqualizerViewModel(localPreferencesStore, presetRepository, eventChannel, appCoroutineDispatchers);
  }
}
