/*
 * Supplies Dagger with a DataStore<LocalPreferences> by calling
 * DataStoreModule.localPreferenceDataStore with a context, a serializer and an
 * AppCoroutineScopeProvider. The instance form holds three providers and reads them only when
 * get() runs. The static form takes ready values. Both end in the same null-checked module call.
 * The metadata records the binding as Singleton and marks the Context as the application context,
 * but get() keeps no copy of its result, so each call asks the module again.
 */
package com.dortalor.global.data.datasource.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;

import app.coroutine.AppCoroutineScopeProvider;

import com.dortalor.global.data.LocalPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStoreModule_LocalPreferenceDataStoreFactory implements Factory<DataStore<LocalPreferences>> {
  /**
   * Read lazily on every get(), not in the constructor, so building the factory does not require
   * the context to be available yet.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Serializer<LocalPreferences>> serializerProvider;

  private final Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider;

  public DataStoreModule_LocalPreferenceDataStoreFactory(Provider<Context> contextProvider,
      Provider<Serializer<LocalPreferences>> serializerProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public DataStore<LocalPreferences> get() {
    // Argument order matches the static method (context, serializer, scope), and all three
    // providers are read again on each call.
    return localPreferenceDataStore(contextProvider.get(), serializerProvider.get(), appCoroutineScopeProvider.get());
  }

  public static DataStoreModule_LocalPreferenceDataStoreFactory create(
      Provider<Context> contextProvider, Provider<Serializer<LocalPreferences>> serializerProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    return new DataStoreModule_LocalPreferenceDataStoreFactory(contextProvider, serializerProvider, appCoroutineScopeProvider);
  }

  /**
   * For callers that already hold the dependencies. A null from the module method becomes a
   * NullPointerException from checkNotNullFromProvides instead of a null binding.
   */
  public static DataStore<LocalPreferences> localPreferenceDataStore(Context context,
      Serializer<LocalPreferences> serializer, AppCoroutineScopeProvider appCoroutineScope) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.localPreferenceDataStore(context, serializer, appCoroutineScope));
  }
}
