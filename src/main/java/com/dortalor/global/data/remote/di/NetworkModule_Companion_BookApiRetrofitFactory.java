/*
 * Supplies the Retrofit built by NetworkModule.Companion.bookApiRetrofit from a base URL, a Moshi
 * and an OkHttpClient. The qualifier metadata names PetsApiRetrofit and PetsApiBaseUrl. The
 * Retrofit is the one the PetService factory asks for under PetsApiRetrofit, and the base URL is
 * the String bound under PetsApiBaseUrl. Singleton scope is only recorded; this factory itself
 * builds a new Retrofit on every get.
 */
package com.dortalor.global.data.remote.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.dortalor.global.data.remote.di.PetsApiRetrofit",
    "com.dortalor.global.data.remote.di.PetsApiBaseUrl"
})
@DaggerGenerated
public final class NetworkModule_Companion_BookApiRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_Companion_BookApiRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return bookApiRetrofit(baseUrlProvider.get(), moshiProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit bookApiRetrofit(String baseUrl, Moshi moshi,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing Retrofit fails here instead of at first use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.bookApiRetrofit(baseUrl, moshi, okHttpClient));
  }

  public static NetworkModule_Companion_BookApiRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_BookApiRetrofitFactory(baseUrlProvider, moshiProvider, okHttpClientProvider);
  }
}
