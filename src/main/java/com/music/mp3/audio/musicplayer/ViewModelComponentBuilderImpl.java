/*
 * Collects the saved-state handle and lifecycle for one ViewModel scope, then builds a
 * PlayerConfig from the singleton and retained-activity components and the handle. Both setters
 * must be called before build().
 */
package com.music.mp3.audio.musicplayer;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

 public final class ViewModelComponentBuilderImpl implements ShowCaseApplication_HiltComponents.ViewModelC.Builder {
   public final AppSingletonComponent singletonCImpl;

   public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

   public SavedStateHandle savedStateHandle;

   public ViewModelLifecycle viewModelLifecycle;

   public ViewModelComponentBuilderImpl(AppSingletonComponent singletonCImpl,
       ActivityRetainedComponentImpl activityRetainedComponentImpl) {
     this.singletonCImpl = singletonCImpl;
     this.activityRetainedComponentImpl = activityRetainedComponentImpl;
   }

   @Override
   public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
     // checkNotNull rejects a null handle here with a NullPointerException, so a bad value fails
     // at the setter rather than later.
     this.savedStateHandle = Preconditions.checkNotNull(handle);
     return this;
   }

   @Override
   public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
     this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
     return this;
   }

   @Override
   public ViewModelComponent build() {
     // Each check throws IllegalStateException when its setter was skipped. Only savedStateHandle
     // is then passed on to PlayerConfig.
     Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
     Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
     return new PlayerConfig(singletonCImpl, activityRetainedComponentImpl, savedStateHandle);
   }
 }
