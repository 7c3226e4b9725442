/*
 * Builds MediaLocalExtractorImpl objects from a Context and an AppCoroutineScopeProvider. The
 * qualifier metadata marks the Context dependency as the Hilt application-context binding, so the
 * extractor is handed the application-wide Context rather than one tied to an activity. Each get
 * reads both providers again and calls newInstance.
 */
package com.dortalor.global.data.medialocal;

import android.content.Context;

import app.coroutine.AppCoroutineScopeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MediaLocalExtractorImpl_Factory implements Factory<MediaLocalExtractorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppCoroutineScopeProvider> coroutineScopeProvider;

  public MediaLocalExtractorImpl_Factory(Provider<Context> contextProvider,
      Provider<AppCoroutineScopeProvider> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MediaLocalExtractorImpl get() {
    // The Context is read before the scope provider, and neither value is kept by this factory
    // after the call.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get());
  }

  public static MediaLocalExtractorImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScopeProvider> coroutineScopeProvider) {
    return new MediaLocalExtractorImpl_Factory(contextProvider, coroutineScopeProvider);
  }

  public static MediaLocalExtractorImpl newInstance(Context context,
      AppCoroutineScopeProvider coroutineScope) {
    return new MediaLocalExtractorImpl(context, coroutineScope);
  }
}
