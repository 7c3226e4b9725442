/*
 * Supplies PetService by passing a Retrofit to NetworkModule.Companion.bookApiService. It takes
 * the Retrofit qualified as PetsApiRetrofit, the one the bookApiRetrofit factory in this package
 * produces. Singleton scope is recorded in metadata only, so get itself calls the module method
 * every time.
 */
package com.dortalor.global.data.remote.di;

import com.dortalor.global.data.remote.PetService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dortalor.global.data.remote.di.PetsApiRetrofit")
@DaggerGenerated
public final class NetworkModule_Companion_BookApiServiceFactory implements Factory<PetService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_BookApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PetService get() {
    return bookApiService(retrofitProvider.get());
  }

  public static PetService bookApiService(Retrofit retrofit) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.bookApiService(retrofit));
  }

  public static NetworkModule_Companion_BookApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_BookApiServiceFactory(retrofitProvider);
  }
}
