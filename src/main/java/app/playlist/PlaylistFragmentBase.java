/*
 * Hooks a playlist fragment into Hilt field injection. Both attach overloads first create a
 * component context wrapper from the base context, then inject the PlaylistFragment subclass once
 * through the generated component. A lazily built, lock-guarded component manager serves
 * generatedComponent(). getContext and onGetLayoutInflater expose the wrapped context, and the
 * default view-model factory is wrapped by Hilt.
 */
package app.playlist;

import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistFragment_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PlaylistFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set on the first attach and never replaced; the Activity attach check reads its activity.
     */
    private ContextWrapper componentContext;
    /**
     * Read when the wrapper is created; true keeps getContext returning the wrapper once the base
     * context is null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile makes the manager written under the lock visible to the lock-free read in
     * componentManager().
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * One flag for both attach paths, so the fragment is injected at most once even if attached
     * again.
     */
    private boolean injected = false;

    public PlaylistFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> args) {
        // The binding factory is handed to BaseFragment unchanged.
        super(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Wrapper before injection, on both attach paths: call super, create the component
        // context, then run the one-time inject.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the fast path skips the lock once set, and the re-check inside
        // stops duplicate creation by concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @NonNull
    public FragmentComponentManager createComponentManager() {
        // Invoked by componentManager() only while the field is still null, under the lock.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // Flag is set before the injection call, so a nested inject call during injection does
            // nothing.
            this.injected = true;
            ((PlaylistFragment_GeneratedInjector) generatedComponent()).injectPlaylistFragment((PlaylistFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach passes with no wrapper; reattaching under a different activity throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Detached with the fix active gives null; otherwise the wrapper is created if missing and
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragmentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflation for this fragment goes through a clone bound to a component wrapper
        // around the original inflater.
        return fragmentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(fragmentInflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework one, which is passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only the first call captures both values; later calls leave them unchanged.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
