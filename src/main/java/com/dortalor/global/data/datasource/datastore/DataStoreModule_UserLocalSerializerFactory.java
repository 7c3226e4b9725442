/*
 * Supplies a Serializer<QueueState> by calling DataStoreModule.userLocalSerializer, which needs no
 * inputs. The factory has no fields, so create() hands out one shared instance instead of building
 * a new factory each time.
 */
package com.dortalor.global.data.datasource.datastore;

import androidx.datastore.core.Serializer;

import com.dortalor.global.data.QueueState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataStoreModule_UserLocalSerializerFactory implements Factory<Serializer<QueueState>> {
  @Override
  public Serializer<QueueState> get() {
    // Not cached. Every get() calls the module method again, and the result is null-checked.
    return userLocalSerializer();
  }

  public static DataStoreModule_UserLocalSerializerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Serializer<QueueState> userLocalSerializer() {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.userLocalSerializer());
  }

  /**
   * The holder class is initialized only when getInstance() first runs, so the shared factory is
   * created lazily. The JVM's class-initialization guarantee makes this thread-safe without locks.
   */
  public static final class InstanceHolder {
    private static final DataStoreModule_UserLocalSerializerFactory INSTANCE = new DataStoreModule_UserLocalSerializerFactory();

    private InstanceHolder() {}

    public static DataStoreModule_UserLocalSerializerFactory getInstance() {
      return INSTANCE;
    }
  }
}
