/*
 * Supplies Dagger with a DataStore<QueueState> by calling DataStoreModule.queueStateDataStore with
 * a context, a QueueState serializer and an AppCoroutineScopeProvider. get() pulls each value from
 * its provider and passes it to the static queueStateDataStore, which null-checks the module's
 * result. The metadata records Singleton scope and an application-context qualifier on the
 * Context, while the factory itself caches nothing between calls.
 */
package com.dortalor.global.data.datasource.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;

import app.coroutine.AppCoroutineScopeProvider;

import com.dortalor.global.data.QueueState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStoreModule_QueueStateDataStoreFactory implements Factory<DataStore<QueueState>> {
  private final Provider<Context> contextProvider;

  /**
   * Its type, Serializer<QueueState>, matches what DataStoreModule_UserLocalSerializerFactory
   * returns.
   */
  private final Provider<Serializer<QueueState>> serializerProvider;

  private final Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider;

  public DataStoreModule_QueueStateDataStoreFactory(Provider<Context> contextProvider,
      Provider<Serializer<QueueState>> serializerProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public DataStore<QueueState> get() {
    // Each call resolves fresh values from all three providers and builds the store through the
    // module method.
    return queueStateDataStore(contextProvider.get(), serializerProvider.get(), appCoroutineScopeProvider.get());
  }

  public static DataStoreModule_QueueStateDataStoreFactory create(
      Provider<Context> contextProvider, Provider<Serializer<QueueState>> serializerProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    return new DataStoreModule_QueueStateDataStoreFactory(contextProvider, serializerProvider, appCoroutineScopeProvider);
  }

  /**
   * If the module method yields null, checkNotNullFromProvides throws at once rather than letting
   * a null store reach the caller.
   */
  public static DataStore<QueueState> queueStateDataStore(Context context,
      Serializer<QueueState> serializer, AppCoroutineScopeProvider appCoroutineScope) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.queueStateDataStore(context, serializer, appCoroutineScope));
  }
}
