/*
 * Collects the `Service` through `service()`, which rejects null at once. `build()` then creates a
 * `ServiceComponentImpl` from the app-wide component. `build()` throws if `service()` was never
 * called, but the recorded service is not handed to the created component.
 */
package com.music.mp3.audio.musicplayer;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ShowCaseApplication_HiltComponents.ServiceC.Builder {
  public final AppSingletonComponent appSingletonComponent;

  public Service service;

  public ServiceComponentBuilderImpl(AppSingletonComponent appSingletonComponent) {
    this.appSingletonComponent = appSingletonComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    // A null argument fails here, at the setter, rather than later in `build()`.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    // Enforces the call order: `service()` must come before `build()`.
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceComponentImpl(appSingletonComponent);
  }
}
