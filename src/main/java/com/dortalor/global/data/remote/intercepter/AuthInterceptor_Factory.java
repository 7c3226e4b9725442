/*
 * Supplies AuthInterceptor instances to Dagger: each get() call reads an API key string from the
 * stored provider and passes it to the AuthInterceptor constructor through newInstance.
 */
package com.dortalor.global.data.remote.intercepter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier annotation names ApiKeyPetsQualifier, so the key must come from the String binding
 * that carries that qualifier, not from an unqualified String.
 */
@ScopeMetadata
@QualifierMetadata("com.dortalor.global.data.remote.di.ApiKeyPetsQualifier")
@DaggerGenerated
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<String> apiKeyProvider;

  public AuthInterceptor_Factory(Provider<String> apiKeyProvider) {
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The key is read again on every call, so each new interceptor holds whatever string the
    // provider returns at that moment.
    return newInstance(apiKeyProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<String> apiKeyProvider) {
    return new AuthInterceptor_Factory(apiKeyProvider);
  }

  public static AuthInterceptor newInstance(String apiKey) {
    return new AuthInterceptor(apiKey);
  }
}
