/*
 * Activity-retained scope that creates its child activity components and hands out one shared
 * retained lifecycle object. initialize runs inside the constructor, so the lifecycle provider is
 * ready before any getter is called.
 */
package com.music.mp3.audio.musicplayer;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ShowCaseApplication_HiltComponents.ActivityRetainedC {
  public final ActivityRetainedComponentImpl activityRetainedComponent = this;

  public final AppSingletonComponent singletonCImpl;

  /**
   * Cached provider: DoubleCheck makes the first get build the lifecycle through
   * SwitchingProvider, and every later get returns that same object.
   */
  public Provider<ActivityRetainedLifecycle> lifecycleProvider;

  public ActivityRetainedComponentImpl(AppSingletonComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Switch id 0 with variant 0 selects the ActivityRetainedLifecycle case in SwitchingProvider;
    // any other variant with id 0 would throw AssertionError on the first get.
    this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedComponent, 0, 0));
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Each call returns a fresh builder tied to this retained scope and its singleton parent.
    return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedComponent);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycleProvider.get();
  }
}
