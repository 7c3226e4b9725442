/*
 * Generic dependency-injection base, built on Hilt, for a fragment with a view binding of type VB.
 * It lazily creates one FragmentComponentManager, wraps the host context so lookups resolve
 * through the fragment's component, and injects the fragment as SlidingPanelMusicFragment on
 * attach. The attach order matters: the wrapper is created first, then inject reads the generated
 * component and calls injectSlidingPanelMusicFragment once. getContext and onGetLayoutInflater
 * hand out the same wrapper. The cast in inject assumes the concrete subclass is
 * SlidingPanelMusicFragment.
 */
package app.player;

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
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment;
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SlidingPanelFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {


    /**
     * Lock object used only when componentManager is first created.
     */
    private Object componentManagerLock;
    private ContextWrapper componentContext;
    /**
     * Set before the injector call, so injection happens at most once per instance.
     */
    private boolean injected;
    /**
     * Captured once when the wrapper is first created, and then used by getContext.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the unlocked read in componentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;

    public SlidingPanelFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> args) {
        super(args);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: threads that race past the first check re-check under the lock, so
     * only one manager is created.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * While detached and with the fix enabled, returns null; otherwise creates the wrapper if
     * needed and returns it, never the raw context.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    /**
     * Fails if a previously created wrapper belongs to a different activity than the one now
     * attaching.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }

    /**
     * Guarded by a null check, so the first attach fixes both the wrapper and the flag.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * Routes view-model creation through Hilt's fragment factory, which wraps the default one.
     */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Marking injected first means a thrown exception leaves the fragment uninjected, with no
     * retry.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SlidingPanelMusicFragment_GeneratedInjector)this.generatedComponent()).injectSlidingPanelMusicFragment((SlidingPanelMusicFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    /**
     * Gives inflated views the wrapped context so they resolve from this fragment's component.
     */
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
