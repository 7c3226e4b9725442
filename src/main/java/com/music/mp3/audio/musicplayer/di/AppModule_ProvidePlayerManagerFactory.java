/*
 * Dagger factory for PlayerMusicManager, which AppModule.providePlayerManager builds from the
 * application context, the PlayQueueManager and the LocalPreferencesStore. The constructor and
 * create only store the three providers. Each get resolves the providers in that order and
 * forwards the results unchanged. checkNotNullFromProvides turns a null from the module into an
 * exception, and nothing is cached, so scoping to a single manager is left to the surrounding
 * component.
 */
package com.music.mp3.audio.musicplayer.di;

import android.content.Context;

import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvidePlayerManagerFactory implements Factory<PlayerMusicManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayQueueManager> playQueueMusicManagerProvider;

  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  // The three providers have distinct types, so passing them in the wrong order fails at compile
  // time rather than at run time.
  public AppModule_ProvidePlayerManagerFactory(Provider<Context> contextProvider,
      Provider<PlayQueueManager> playQueueMusicManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider) {
    this.contextProvider = contextProvider;
    this.playQueueMusicManagerProvider = playQueueMusicManagerProvider;
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
  }

  @Override
  public PlayerMusicManager get() {
    return providePlayerManager(contextProvider.get(), playQueueMusicManagerProvider.get(), localPreferencesStoreProvider.get());
  }

  public static AppModule_ProvidePlayerManagerFactory create(Provider<Context> contextProvider,
      Provider<PlayQueueManager> playQueueMusicManagerProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider) {
    return new AppModule_ProvidePlayerManagerFactory(contextProvider, playQueueMusicManagerProvider, localPreferencesStoreProvider);
  }

  // Static so it can be called without a factory instance; get routes through it after resolving
  // the providers.
  public static PlayerMusicManager providePlayerManager(Context context,
      PlayQueueManager playQueueMusicManager, LocalPreferencesStore localPreferencesStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlayerManager(context, playQueueMusicManager, localPreferencesStore));
  }
}
