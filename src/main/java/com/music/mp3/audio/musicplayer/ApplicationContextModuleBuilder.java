/*
 * Builds the app-wide component from an ApplicationContextModule, which must first be supplied
 * through applicationContextModule.
 */
package com.music.mp3.audio.musicplayer;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

public final class ApplicationContextModuleBuilder {
  public ApplicationContextModule applicationContextModule;

  public ApplicationContextModuleBuilder applicationContextModule(
      ApplicationContextModule applicationContextModule) {
    // Null is rejected at once with a NullPointerException; calling again replaces the earlier
    // module.
    this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
    return this;
  }

  /**
   * Throws IllegalStateException when the module was never set.
   */
  public ShowCaseApplication_HiltComponents.SingletonC build() {
    Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
    return new AppSingletonComponent(applicationContextModule);
  }
}
