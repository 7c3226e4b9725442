/*
 * Collects a Fragment and creates a fragment scope beneath a given set of activity, retained and
 * singleton components. The parents are fixed in the constructor by
 * ActivityComponentImpl.fragmentComponentBuilder, and the fragment must be set before build.
 */
package com.music.mp3.audio.musicplayer;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilderImpl implements ShowCaseApplication_HiltComponents.FragmentC.Builder {
  public final AppSingletonComponent singletonCImpl;

  public final ActivityRetainedComponentImpl activityRetainedCImpl;

  public final ActivityComponentImpl activityCImpl;

  /**
   * Stays null until fragment is called; build throws IllegalStateException in that state.
   */
  public Fragment fragment;

  public FragmentComponentBuilderImpl(AppSingletonComponent singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // Rejects null at once with a NullPointerException; a second call overwrites the first
    // fragment.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    // Each build returns a new component that holds the fragment and all three parents.
    return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
  }
}
