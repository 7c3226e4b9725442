/*
 * Supplies LocalErrorMapperImpl objects, which need no dependencies. The factory holds no state,
 * so create hands out one shared factory from InstanceHolder, while get and newInstance still
 * build a new mapper on every call.
 */
package com.dortalor.global.data.mapper.either;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalErrorMapperImpl_Factory implements Factory<LocalErrorMapperImpl> {
  @Override
  public LocalErrorMapperImpl get() {
    return newInstance();
  }

  public static LocalErrorMapperImpl_Factory create() {
    return InstanceHolder.instance();
  }

  public static LocalErrorMapperImpl newInstance() {
    return new LocalErrorMapperImpl();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used; class initialization makes this happen once, even
     * with several threads.
     */
    private static final LocalErrorMapperImpl_Factory INSTANCE = new LocalErrorMapperImpl_Factory();

    private InstanceHolder() {}

    public static LocalErrorMapperImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
