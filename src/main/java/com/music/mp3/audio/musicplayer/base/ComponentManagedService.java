/*
 * Base for a lifecycle-aware service that builds one Hilt service component manager on first need
 * and uses it to inject the BaseService subclass, from onCreate before the superclass runs.
 * componentManager uses double-checked locking on a volatile field so that concurrent first
 * callers end up sharing one manager.
 */
package com.music.mp3.audio.musicplayer.base;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentManagedService extends LifecycleService implements GeneratedComponentManagerHolder {

  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a later call to inject returns without injecting again.
   */
  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The unchecked cast requires the running instance to be a BaseService; the generated injector
   * accepts nothing else.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseService_GeneratedInjector) generatedComponent()).injectBaseService(
          UnsafeCasts.<BaseService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate so that the injected fields are already set when the lifecycle
    // callbacks start.
    inject();
    super.onCreate();
  }
}
