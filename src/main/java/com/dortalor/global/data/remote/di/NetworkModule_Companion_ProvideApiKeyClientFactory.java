/*
 * Supplies the String bound under ApiKeyPetsQualifier, taken from
 * NetworkModule.Companion.provideApiKeyClient. The qualifier keeps it apart from other String
 * bindings such as the PetsApiBaseUrl one. The factory has no dependencies, so one shared instance
 * from InstanceHolder serves every create call, and each get asks the module method again.
 */
package com.dortalor.global.data.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.dortalor.global.data.remote.di.ApiKeyPetsQualifier")
@DaggerGenerated
public final class NetworkModule_Companion_ProvideApiKeyClientFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApiKeyClient();
  }

  public static NetworkModule_Companion_ProvideApiKeyClientFactory create() {
    return InstanceHolder.instance();
  }

  public static String provideApiKeyClient() {
    // A null return fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideApiKeyClient());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideApiKeyClientFactory INSTANCE = new NetworkModule_Companion_ProvideApiKeyClientFactory();

    private InstanceHolder() {}

    public static NetworkModule_Companion_ProvideApiKeyClientFactory instance() {
      return INSTANCE;
    }
  }
}
