/*
 * Builds SongEditViewModel instances for Dagger from a provider of SavedStateHandle, the view
 * model's only dependency. get resolves the provider and hands the handle to newInstance. The
 * static create and newInstance methods serve callers that already hold a provider or a handle.
 */
package com.music.mp3.audio.musicplayer.presentation.songs.songedit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SongEditViewModel_Factory implements Factory<SongEditViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SongEditViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SongEditViewModel get() {
    // A new view model is built on every call, and the factory caches nothing, so each call also
    // pulls a handle from the provider again.
    return newInstance(savedStateHandleProvider.get());
  }

  public static SongEditViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SongEditViewModel_Factory(savedStateHandleProvider);
  }

  public static SongEditViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SongEditViewModel(savedStateHandle);
  }
}
