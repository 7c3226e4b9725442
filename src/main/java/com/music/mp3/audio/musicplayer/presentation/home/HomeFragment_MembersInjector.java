/*
 * Fills HomeFragment's interAds field with the AdJobHolder bound under the InterAdQualifier
 * qualifier. Each injectMembers call takes one value from the provider and passes it to
 * injectInterAds, which writes the field directly. That field therefore cannot be private and must
 * keep the name given in the signature annotation.
 */
package com.music.mp3.audio.musicplayer.presentation.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import ads.AdJobHolder;

import javax.inject.Provider;

@QualifierMetadata("com.music.mp3.audio.musicplayer.di.InterAdQualifier")
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AdJobHolder> interAdsProvider;

  public HomeFragment_MembersInjector(Provider<AdJobHolder> interAdsProvider) {
    this.interAdsProvider = interAdsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<AdJobHolder> interAdsProvider) {
    return new HomeFragment_MembersInjector(interAdsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectInterAds(instance, interAdsProvider.get());
  }

  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.presentation.home.HomeFragment.interAds")
  public static void injectInterAds(HomeFragment instance, AdJobHolder interAds) {
    instance.interAds = interAds;
  }
}
