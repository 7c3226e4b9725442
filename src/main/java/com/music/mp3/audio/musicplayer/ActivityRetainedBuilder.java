/*
 * Collects the saved-state holder that must be present before an activity-retained scope can be
 * built, then creates that scope under the app-wide component; savedStateHandleHolder must be
 * called before build.
 */
package com.music.mp3.audio.musicplayer;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedBuilder implements ShowCaseApplication_HiltComponents.ActivityRetainedC.Builder {
  public final AppSingletonComponent singletonCImpl;

  /**
   * Null until set; build fails with IllegalStateException while it is still null.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedBuilder(AppSingletonComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    // A null holder is rejected here with a NullPointerException rather than at build time.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    // Each build call creates a separate retained component bound to the same singleton component.
    return new ActivityRetainedComponentImpl(singletonCImpl);
  }
}
