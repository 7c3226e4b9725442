/*
 * Injects MainActivity's dependencies through Hilt's activity component and connects view-model
 * creation to that component. The constructor registers a listener that calls inject once the
 * context is available, which ComponentActivity dispatches during its onCreate, so fields are set
 * early. componentManager lazily creates the ActivityComponentManager that both inject and
 * onCreate rely on. onCreate fetches the SavedStateHandleHolder and onDestroy clears it, bounding
 * its use to the activity's life.
 */
package com.music.mp3.audio.musicplayer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects MainActivity.
 */
public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManagerHolder {

  public InjectableActivity() {

    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private volatile ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The volatile field lets callers skip the lock once it is
    // set, and the second null check under componentManagerLock keeps two threads from creating
    // two managers.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid; a valid holder keeps its
      // current state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  public void inject() {
    // The flag makes repeat calls no-ops. The casts assume the component implements
    // MainActivity_GeneratedInjector and this object is a MainActivity.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent())
          .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
