/*
 * Builds QueueStateProviderImpl objects for Dagger from a DataStore<QueueState> and an
 * AppCoroutineScopeProvider. get() resolves both providers and passes the values through
 * newInstance to the constructor. The scope metadata is empty, and a new object is made on every
 * call.
 */
package com.dortalor.global.data.datasource.datastore;

import androidx.datastore.core.DataStore;

import app.coroutine.AppCoroutineScopeProvider;

import com.dortalor.global.data.QueueState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueueStateProviderImpl_Factory implements Factory<QueueStateProviderImpl> {
  /**
   * Its type matches the store that DataStoreModule_QueueStateDataStoreFactory produces.
   */
  private final Provider<DataStore<QueueState>> queueStateProvider;

  private final Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider;

  public QueueStateProviderImpl_Factory(Provider<DataStore<QueueState>> queueStateProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    this.queueStateProvider = queueStateProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public QueueStateProviderImpl get() {
    // Both providers are read on each call, so any scoping of the store or scope object is decided
    // by the providers.
    return newInstance(queueStateProvider.get(), appCoroutineScopeProvider.get());
  }

  public static QueueStateProviderImpl_Factory create(
      Provider<DataStore<QueueState>> queueStateProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    return new QueueStateProviderImpl_Factory(queueStateProvider, appCoroutineScopeProvider);
  }

  /**
   * Performs no checks and passes both arguments straight to the constructor in the same order.
   */
  public static QueueStateProviderImpl newInstance(DataStore<QueueState> queueStateProvider,
      AppCoroutineScopeProvider appCoroutineScope) {
    return new QueueStateProviderImpl(queueStateProvider, appCoroutineScope);
  }
}
