/*
 * Builder for the view-with-fragment component. A non-null view must be set before build returns a
 * new ViewWithFragmentComponentImpl.
 */
package com.music.mp3.audio.musicplayer;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class PlayerResourceBuilder implements ShowCaseApplication_HiltComponents.ViewWithFragmentC.Builder {
  public View view;

  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public final ViewWithFragmentComponent build() {
    // Throws IllegalStateException if view was never set, so calling build first fails.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponentImpl();
  }
}
