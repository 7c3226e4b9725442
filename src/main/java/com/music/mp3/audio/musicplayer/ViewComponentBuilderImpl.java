/*
 * Builder for the view-level component: it takes the View, requires it before building, and then
 * creates an empty ViewComponentImpl.
 */
package com.music.mp3.audio.musicplayer;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

 public final class ViewComponentBuilderImpl implements ShowCaseApplication_HiltComponents.ViewC.Builder {
   public View view;

   @Override
   public ViewComponentBuilder view(View view) {
     this.view = Preconditions.checkNotNull(view);
     return this;
   }

   @Override
   public ViewComponent build() {
     // Throws IllegalStateException if view() was never called.
     Preconditions.checkBuilderRequirement(view, View.class);
     return new ViewComponentImpl();
   }
 }
