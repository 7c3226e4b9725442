/*
 * Builds QueueStateRepositoryImpl for Dagger from a single QueueStateProvider. get() resolves the
 * stored provider and passes the result through newInstance to the repository constructor.
 */
package com.dortalor.global.data.repository;

import com.dortalor.global.data.datasource.datastore.QueueStateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueueStateRepositoryImpl_Factory implements Factory<QueueStateRepositoryImpl> {
  /**
   * Despite its name, this field is a Dagger Provider that wraps the QueueStateProvider
   * dependency. It is not the dependency itself.
   */
  private final Provider<QueueStateProvider> queueStateProvider;

  public QueueStateRepositoryImpl_Factory(Provider<QueueStateProvider> queueStateProvider) {
    this.queueStateProvider = queueStateProvider;
  }

  @Override
  public QueueStateRepositoryImpl get() {
    // Resolves the provider on every call, so each call returns a new repository.
    return newInstance(queueStateProvider.get());
  }

  public static QueueStateRepositoryImpl_Factory create(
      Provider<QueueStateProvider> queueStateProvider) {
    return new QueueStateRepositoryImpl_Factory(queueStateProvider);
  }

  /**
   * Takes an already resolved QueueStateProvider and builds the repository without any provider
   * lookup.
   */
  public static QueueStateRepositoryImpl newInstance(QueueStateProvider queueStateProvider) {
    return new QueueStateRepositoryImpl(queueStateProvider);
  }
}
