/*
 * Builds LocalPreferencesStoreImpl objects for Dagger from a DataStore<LocalPreferences> and an
 * AppCoroutineScopeProvider. get() reads both providers and passes the values to newInstance,
 * which calls the constructor directly. The static create and newInstance let callers build the
 * factory or the object without the instance path. The scope metadata is empty, and newInstance
 * always uses new, so each get() returns a separate object.
 */
package com.dortalor.global.data.datasource.datastore;

import androidx.datastore.core.DataStore;

import app.coroutine.AppCoroutineScopeProvider;

import com.dortalor.global.data.LocalPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalPreferencesStoreImpl_Factory implements Factory<LocalPreferencesStoreImpl> {
  /**
   * Its type matches the store that DataStoreModule_LocalPreferenceDataStoreFactory produces.
   */
  private final Provider<DataStore<LocalPreferences>> localePreferencesStoreProvider;

  private final Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider;

  public LocalPreferencesStoreImpl_Factory(
      Provider<DataStore<LocalPreferences>> localePreferencesStoreProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    this.localePreferencesStoreProvider = localePreferencesStoreProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public LocalPreferencesStoreImpl get() {
    // Order matters: the store comes first, then the scope, matching the LocalPreferencesStoreImpl
    // constructor.
    return newInstance(localePreferencesStoreProvider.get(), appCoroutineScopeProvider.get());
  }

  public static LocalPreferencesStoreImpl_Factory create(
      Provider<DataStore<LocalPreferences>> localePreferencesStoreProvider,
      Provider<AppCoroutineScopeProvider> appCoroutineScopeProvider) {
    return new LocalPreferencesStoreImpl_Factory(localePreferencesStoreProvider, appCoroutineScopeProvider);
  }

  /**
   * Does no null checks. It forwards both arguments to the constructor as they are.
   */
  public static LocalPreferencesStoreImpl newInstance(
      DataStore<LocalPreferences> localePreferencesStore,
      AppCoroutineScopeProvider appCoroutineScope) {
    return new LocalPreferencesStoreImpl(localePreferencesStore, appCoroutineScope);
  }
}
