/*
 * Gives a view-binding fragment its Hilt wiring: a component manager built on first use, one
 * context wrapper that getContext hands out, and member injection. componentManager feeds
 * generatedComponent, which inject casts to SongEditFragment_GeneratedInjector. The wrapper and
 * the get-context flag are set together by initComponentContext, then read by getContext and the
 * Activity attach check. Both onAttach overloads run initComponentContext and then inject, and
 * their guards make a second run do nothing.
 */
package app.songedit;

import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditFragment_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * This class injects through inject(), which casts this to SongEditFragment. Any other subclass
 * fails on attach.
 */
public abstract class ViewBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context and never cleared, so later getContext calls get this same
     * wrapper instead of a new one.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so a thread that sees it non-null in the unlocked check also sees the fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * False until initComponentContext sets it, so while no host context exists getContext returns
     * null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to once per instance, even if both attach paths call inject.
     */
    private boolean injected = false;

    public ViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> fragmentArgs) {
        super(fragmentArgs);
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips synchronization once the manager exists,
        // and the second read inside the lock stops two threads that both saw null from each
        // building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context and the fix enabled, returns null rather than a wrapper; when the
        // flag disables the fix, it falls through to the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the framework default factory to Hilt, which returns the
        // factory used for view models requested without an explicit one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Both reads use super.getContext, the raw host context, since this class's getContext
            // calls back into this method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injector call, so a nested or repeated call skips injection.
            this.injected = true;
            ((SongEditFragment_GeneratedInjector) generatedComponent()).injectSongEditFragment((SongEditFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists and leads to a different
        // activity, e.g. a retained fragment re-attached to a recreated activity. On first attach
        // componentContext is null and the check passes.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the framework inflater in a new context wrapper and returns a clone. The
        // original inflater is left unchanged.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
