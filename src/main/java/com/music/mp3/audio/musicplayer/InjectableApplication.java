/*
 * Injects ShowCaseApplication from the app's singleton component. The component manager is created
 * together with the object and holds a supplier that builds the singleton component with an
 * ApplicationContextModule wrapping this application. generatedComponent goes through that
 * manager, and onCreate injects before calling Application.onCreate.
 */
package com.music.mp3.audio.musicplayer;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects ShowCaseApplication.
 */
public abstract class InjectableApplication extends Application implements GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                // Runs when the component is first requested; ApplicationComponentManager keeps
                // the built component for later calls.
                @Override
                public Object get() {
                    return DaggerShowCaseApplication_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(InjectableApplication.this))
                            .build();
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The injected flag makes a second call a no-op, so the component injects this application
        // at most once.
        if (!injected) {
            injected = true;
            ((ShowCaseApplication_GeneratedInjector) generatedComponent())
                    .injectShowCaseApplication(UnsafeCasts.<ShowCaseApplication>unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }
}
