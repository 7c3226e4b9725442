/*
 * Dagger factory for a DefaultCoroutineScopeProvider that needs no dependencies: get() delegates
 * to newInstance(), and create() returns a factory kept in AppDispatchersHolder rather than
 * building one.
 */
package com.dortalor.global.core.dispatcher;

import app.coroutine.AppDispatchersHolder;
import app.coroutine.DefaultCoroutineScopeProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultAppCoroutineDispatchers_Factory implements Factory<DefaultCoroutineScopeProvider> {
  @Override
  public DefaultCoroutineScopeProvider get() {
    // Nothing is cached here, so two get() calls return two distinct providers.
    return newInstance();
  }

  public static DefaultAppCoroutineDispatchers_Factory create() {
    // The factory is read from the holder's static field, so every caller of create() shares that
    // one object.
    return AppDispatchersHolder.dispatchersFactory;
  }

  public static DefaultCoroutineScopeProvider newInstance() {
    return new DefaultCoroutineScopeProvider();
  }
}
