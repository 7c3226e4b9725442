/*
 * Builds FolderRepositoryImpl for Dagger from three dependencies: a MediaLocalExtractor, the app
 * coroutine dispatchers and a LocalErrorMapper. The factory keeps one provider for each of them.
 * On every get() it resolves all three and passes them to newInstance in constructor order.
 * create() and the constructor only store the providers, so no dependency is built until get()
 * runs.
 */
package com.dortalor.global.data.repository;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.mapper.either.LocalErrorMapper;
import com.dortalor.global.data.medialocal.MediaLocalExtractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderRepositoryImpl_Factory implements Factory<FolderRepositoryImpl> {
  private final Provider<MediaLocalExtractor> mediaLocalExtractorProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  public FolderRepositoryImpl_Factory(Provider<MediaLocalExtractor> mediaLocalExtractorProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider) {
    this.mediaLocalExtractorProvider = mediaLocalExtractorProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.localErrorMapperProvider = localErrorMapperProvider;
  }

  @Override
  public FolderRepositoryImpl get() {
    // Arguments must stay in constructor order: extractor, then dispatchers, then error mapper.
    // Each provider is resolved once per call, and every call yields a new repository.
    return newInstance(mediaLocalExtractorProvider.get(), appCoroutineDispatchersProvider.get(), localErrorMapperProvider.get());
  }

  /**
   * Returns a factory holding the three providers unresolved; it can be built before any
   * dependency exists.
   */
  public static FolderRepositoryImpl_Factory create(
      Provider<MediaLocalExtractor> mediaLocalExtractorProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider) {
    return new FolderRepositoryImpl_Factory(mediaLocalExtractorProvider, appCoroutineDispatchersProvider, localErrorMapperProvider);
  }

  /**
   * Builds the repository directly from ready instances, for callers that bypass the providers.
   */
  public static FolderRepositoryImpl newInstance(MediaLocalExtractor mediaLocalExtractor,
      AppCoroutineDispatchers appCoroutineDispatchers, LocalErrorMapper localErrorMapper) {
    return new FolderRepositoryImpl(mediaLocalExtractor, appCoroutineDispatchers, localErrorMapper);
  }
}
