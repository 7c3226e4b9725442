/*
 * Builds QueueLocalDataSourceImpl objects for Dagger from a QueueDao, a LocalErrorMapper and
 * AppCoroutineDispatchers. get() resolves the three providers and hands the values to newInstance,
 * which calls the constructor. Unlike the other local data source factories, the DAO comes first
 * here. The scope metadata is empty, and every get() makes a new data source.
 */
package com.dortalor.global.data.datasource.local;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.database.dao.QueueDao;
import com.dortalor.global.data.mapper.either.LocalErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QueueLocalDataSourceImpl_Factory implements Factory<QueueLocalDataSourceImpl> {
  /**
   * Listed first to match the QueueLocalDataSourceImpl constructor, which takes the DAO before the
   * mapper and dispatchers.
   */
  private final Provider<QueueDao> queueDaoProvider;

  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  public QueueLocalDataSourceImpl_Factory(Provider<QueueDao> queueDaoProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.queueDaoProvider = queueDaoProvider;
    this.localErrorMapperProvider = localErrorMapperProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public QueueLocalDataSourceImpl get() {
    // Keep this order (DAO, mapper, dispatchers) in step with newInstance. Swapping the arguments
    // would not compile, since their types differ.
    return newInstance(queueDaoProvider.get(), localErrorMapperProvider.get(), appCoroutineDispatchersProvider.get());
  }

  public static QueueLocalDataSourceImpl_Factory create(Provider<QueueDao> queueDaoProvider,
      Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new QueueLocalDataSourceImpl_Factory(queueDaoProvider, localErrorMapperProvider, appCoroutineDispatchersProvider);
  }

  /**
   * Passes the arguments through with no checks, so validation is left to the constructor.
   */
  public static QueueLocalDataSourceImpl newInstance(QueueDao queueDao,
      LocalErrorMapper localErrorMapper, AppCoroutineDispatchers appCoroutineDispatchers) {
    return new QueueLocalDataSourceImpl(queueDao, localErrorMapper, appCoroutineDispatchers);
  }
}
