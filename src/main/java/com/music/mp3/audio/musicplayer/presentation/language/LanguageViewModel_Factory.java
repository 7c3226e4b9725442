/*
 * Produces LanguageViewModel instances for Dagger from an application Context, the local
 * preferences store and an event channel. Each get() call reads all three providers and passes
 * their values to newInstance, which calls the constructor in the same order. create builds a
 * factory from the providers.
 */
package com.music.mp3.audio.musicplayer.presentation.language;

import android.content.Context;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;
import com.music.mp3.audio.musicplayer.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  /**
   * This Context carries the ApplicationContext qualifier named in the class annotation, so it is
   * the application context and not an activity's.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  private final Provider<EventChannel> eventChannelProvider;

  public LanguageViewModel_Factory(Provider<Context> contextProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<EventChannel> eventChannelProvider) {
    this.contextProvider = contextProvider;
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.eventChannelProvider = eventChannelProvider;
  }

  @Override
  public LanguageViewModel get() {
    return newInstance(contextProvider.get(), localPreferencesStoreProvider.get(), eventChannelProvider.get());
  }

  public static LanguageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<EventChannel> eventChannelProvider) {
    return new LanguageViewModel_Factory(contextProvider, localPreferencesStoreProvider, eventChannelProvider);
  }

  /**
   * Callers that already hold the dependencies can call this directly and bypass the providers.
   */
  public static LanguageViewModel newInstance(Context context,
      LocalPreferencesStore localPreferencesStore, EventChannel eventChannel) {
    return new LanguageViewModel(context, localPreferencesStore, eventChannel);
  }
}
