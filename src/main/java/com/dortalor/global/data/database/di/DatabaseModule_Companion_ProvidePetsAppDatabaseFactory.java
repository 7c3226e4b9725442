/*
 * Builds a MusicPlayerAppDatabase by calling DatabaseModule.Companion.providePetsAppDatabase with
 * an application Context and an AppCoroutineDispatchers instance, each drawn from its own
 * Provider. The DAO factories in this package take a Provider of the type returned here and build
 * their DAOs from whatever database it yields.
 */
package com.dortalor.global.data.database.di;

import android.content.Context;

import com.dortalor.global.data.database.MusicPlayerAppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.coroutine.AppCoroutineDispatchers;

/**
 * The Singleton scope is recorded only as metadata, and get itself keeps no instance, calling the
 * module method each time it runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseModule_Companion_ProvidePetsAppDatabaseFactory implements Factory<MusicPlayerAppDatabase> {
  /**
   * Used for the Context argument, which the ApplicationContext qualifier metadata above refers
   * to.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  public DatabaseModule_Companion_ProvidePetsAppDatabaseFactory(
      Provider<Context> appContextProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    this.appContextProvider = appContextProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
  }

  @Override
  public MusicPlayerAppDatabase get() {
    // Both providers are queried on every call, the context first and the dispatchers second,
    // following the argument order.
    return providePetsAppDatabase(appContextProvider.get(), appCoroutineDispatchersProvider.get());
  }

  public static DatabaseModule_Companion_ProvidePetsAppDatabaseFactory create(
      Provider<Context> appContextProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider) {
    return new DatabaseModule_Companion_ProvidePetsAppDatabaseFactory(appContextProvider, appCoroutineDispatchersProvider);
  }

  public static MusicPlayerAppDatabase providePetsAppDatabase(Context appContext,
      AppCoroutineDispatchers appCoroutineDispatchers) {
    // A null database from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.providePetsAppDatabase(appContext, appCoroutineDispatchers));
  }
}
