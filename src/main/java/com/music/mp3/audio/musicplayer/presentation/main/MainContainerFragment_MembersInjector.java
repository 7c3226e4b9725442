/*
 * Injects an AdJobHolder into the interAds field of MainContainerFragment. Each injectMembers call
 * resolves the holder through the provider and assigns it through the static injectInterAds.
 */
package com.music.mp3.audio.musicplayer.presentation.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import ads.AdJobHolder;

import javax.inject.Provider;

/**
 * The dependency is bound under InterAdQualifier, so the holder injected is the one provided for
 * that qualifier.
 */
@QualifierMetadata("com.music.mp3.audio.musicplayer.di.InterAdQualifier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainContainerFragment_MembersInjector implements MembersInjector<MainContainerFragment> {
  private final Provider<AdJobHolder> interAdsProvider;

  public MainContainerFragment_MembersInjector(Provider<AdJobHolder> interAdsProvider) {
    this.interAdsProvider = interAdsProvider;
  }

  public static MembersInjector<MainContainerFragment> create(
      Provider<AdJobHolder> interAdsProvider) {
    return new MainContainerFragment_MembersInjector(interAdsProvider);
  }

  @Override
  public void injectMembers(MainContainerFragment instance) {
    // The holder is resolved again on every call, without caching.
    injectInterAds(instance, interAdsProvider.get());
  }

  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.presentation.main.MainContainerFragment.interAds")
  public static void injectInterAds(MainContainerFragment instance, AdJobHolder interAds) {
    // This is direct field assignment, so the field cannot be private and any previous holder is
    // overwritten.
    instance.interAds = interAds;
  }
}
