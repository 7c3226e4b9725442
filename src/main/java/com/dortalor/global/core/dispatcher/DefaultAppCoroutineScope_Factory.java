/*
 * Dagger factory that builds a DefaultAppCoroutineScope from AppCoroutineDispatchers. create()
 * wraps a dispatcher Provider in a new factory. Each get() then pulls the dispatchers from that
 * provider and passes them to newInstance(), which calls the scope's constructor directly.
 */
package com.dortalor.global.core.dispatcher;

import app.coroutine.AppCoroutineDispatchers;
import app.coroutine.DefaultAppCoroutineScope;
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
    "KotlinInternalInJava"
})
public final class DefaultAppCoroutineScope_Factory implements Factory<DefaultAppCoroutineScope> {
  // The provider is queried only inside get() and not at construction, so dispatchers are resolved
  // once per get() call.
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  public DefaultAppCoroutineScope_Factory(
      final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public DefaultAppCoroutineScope get() {
    return newInstance(appCoroutineDispatchersProvider.get());
  }

  public static DefaultAppCoroutineScope_Factory create(
      final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new DefaultAppCoroutineScope_Factory(appCoroutineDispatchersProvider);
  }

  public static DefaultAppCoroutineScope newInstance(AppCoroutineDispatchers appCoroutineDispatchers) {
    // This builds the scope without any Provider, for callers that already hold the dispatchers.
    return new DefaultAppCoroutineScope(appCoroutineDispatchers);
  }
}
