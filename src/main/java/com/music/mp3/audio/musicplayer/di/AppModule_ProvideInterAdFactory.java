/*
 * Dagger factory for the AdJobHolder bound under InterAdQualifier. It takes no dependencies, so
 * get just calls AppModule.provideInterAd and null-checks the result.
 */
package com.music.mp3.audio.musicplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ads.AdJobHolder;

import holders.InterAdFactoryHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.music.mp3.audio.musicplayer.di.InterAdQualifier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideInterAdFactory implements Factory<AdJobHolder> {
  @Override
  public AdJobHolder get() {
    return provideInterAd();
  }

  public static AppModule_ProvideInterAdFactory create() {
    // Returns a shared instance kept in InterAdFactoryHolder instead of a new one; this is
    // possible because the factory holds no state.
    return InterAdFactoryHolder.instance;
  }

  public static AdJobHolder provideInterAd() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInterAd());
  }
}
