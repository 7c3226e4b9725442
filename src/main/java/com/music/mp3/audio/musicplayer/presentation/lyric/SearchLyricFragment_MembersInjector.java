/*
 * Injects a LoadingDialogManager into a SearchLyricFragment. On every call, injectMembers resolves
 * one manager from the provider and passes it to the static injectLoadingManager, which writes the
 * loadingManager field directly, so that field must stay reachable from this package.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric;

import com.music.mp3.audio.musicplayer.base.LoadingDialogManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchLyricFragment_MembersInjector implements MembersInjector<SearchLyricFragment> {
  private final Provider<LoadingDialogManager> loadingManagerProvider;

  public SearchLyricFragment_MembersInjector(
      Provider<LoadingDialogManager> loadingManagerProvider) {
    this.loadingManagerProvider = loadingManagerProvider;
  }

  // The result is typed as the MembersInjector interface, so callers depend only on that contract.
  public static MembersInjector<SearchLyricFragment> create(
      Provider<LoadingDialogManager> loadingManagerProvider) {
    return new SearchLyricFragment_MembersInjector(loadingManagerProvider);
  }

  @Override
  public void injectMembers(SearchLyricFragment instance) {
    // The provider is consulted on each injection, so whether fragments share one manager depends
    // on the binding's scope.
    injectLoadingManager(instance, loadingManagerProvider.get());
  }

  @InjectedFieldSignature("com.music.mp3.audio.musicplayer.presentation.lyric.SearchLyricFragment.loadingManager")
  public static void injectLoadingManager(SearchLyricFragment instance,
      LoadingDialogManager loadingManager) {
    // This is plain assignment, so a second injection replaces the earlier manager.
    instance.loadingManager = loadingManager;
  }
}
