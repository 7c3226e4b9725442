/*
 * Builds PresetRepositoryImpl for Dagger from a LocalErrorMapper, a PresetDao and the coroutine
 * dispatchers. Three providers are stored when the factory is created. Each get() resolves all of
 * them and passes the results in constructor order through newInstance. The factory caches
 * nothing, so each request yields a new repository.
 */
package com.dortalor.global.data.repository;

import app.coroutine.AppCoroutineDispatchers;

import com.dortalor.global.data.database.dao.PresetDao;
import com.dortalor.global.data.mapper.either.LocalErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresetRepositoryImpl_Factory implements Factory<PresetRepositoryImpl> {
  private final Provider<LocalErrorMapper> localErrorMapperProvider;

  private final Provider<PresetDao> presetDaoProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  public PresetRepositoryImpl_Factory(Provider<LocalErrorMapper> localErrorMapperProvider,
      Provider<PresetDao> presetDaoProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.localErrorMapperProvider = localErrorMapperProvider;
    this.presetDaoProvider = presetDaoProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public PresetRepositoryImpl get() {
    // The order is error mapper, then DAO, then dispatchers, which is the order the repository
    // constructor expects. All three providers are resolved on every call.
    return newInstance(localErrorMapperProvider.get(), presetDaoProvider.get(), appCoroutineDispatchersProvider.get());
  }

  /**
   * Wraps the three providers without resolving them; the DAO and the other dependencies are
   * created only when get() runs.
   */
  public static PresetRepositoryImpl_Factory create(
      Provider<LocalErrorMapper> localErrorMapperProvider, Provider<PresetDao> presetDaoProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new PresetRepositoryImpl_Factory(localErrorMapperProvider, presetDaoProvider, appCoroutineDispatchersProvider);
  }

  /**
   * Constructs the repository directly from existing instances, for callers that do not use
   * providers.
   */
  public static PresetRepositoryImpl newInstance(LocalErrorMapper localErrorMapper,
      PresetDao presetDao, AppCoroutineDispatchers appCoroutineDispatchers) {
    return new PresetRepositoryImpl(localErrorMapper, presetDao, appCoroutineDispatchers);
  }
}
