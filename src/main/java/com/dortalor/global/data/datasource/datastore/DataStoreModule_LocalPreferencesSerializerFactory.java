/*
 * Supplies the LocalPreferences DataStore serializer for dependency injection: get() and the
 * static localPreferencesSerializer() both ask DataStoreModule for it, and create() hands out one
 * shared factory instance held in InstanceHolder.
 */
package com.dortalor.global.data.datasource.datastore;

import androidx.datastore.core.Serializer;

import com.dortalor.global.data.LocalPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataStoreModule_LocalPreferencesSerializerFactory implements Factory<Serializer<LocalPreferences>> {
  @Override
  public Serializer<LocalPreferences> get() {
    return localPreferencesSerializer();
  }

  public static DataStoreModule_LocalPreferencesSerializerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Serializer<LocalPreferences> localPreferencesSerializer() {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null serializer.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.localPreferencesSerializer());
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first used, and shared by every create() call.
     */
    private static final DataStoreModule_LocalPreferencesSerializerFactory INSTANCE = new DataStoreModule_LocalPreferencesSerializerFactory();

    private InstanceHolder() {}

    public static DataStoreModule_LocalPreferencesSerializerFactory getInstance() {
      return INSTANCE;
    }
  }
}
