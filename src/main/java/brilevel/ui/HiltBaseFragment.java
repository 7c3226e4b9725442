/*
 * Provides Hilt wiring for a view-binding fragment. It lazily builds one FragmentComponentManager
 * per instance and wraps the host context so injected dependencies resolve against the fragment
 * component. It injects the fragment once on attach: both onAttach overloads run
 * initComponentContext and then inject, and the guard fields make repeated calls harmless.
 * getContext and onGetLayoutInflater route through the same wrapped context, and the default
 * ViewModel factory uses the same component manager.
 */
package brilevel.ui;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.hidden.BrileVelFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.hidden.BrileVelFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Hilt injection base for BrileVelFragment. It casts itself to that type, so only that
 * fragment may extend it.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set on the first initComponentContext and kept for the fragment's life; onAttach(Activity)
     * checks any later activity against it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager that
     * was published under the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Guards inject so the injector runs at most once per instance, even though both onAttach
     * overloads call it.
     */
    private boolean injected;

    public HiltBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> args) {
        super(args);
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails if the fragment is attached to a different activity after the wrapper was built,
        // because the wrapper stays bound to the first activity.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // building a manager.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while no host context exists, unless the fix is disabled. In that case it
        // still builds and returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Both fields are set together, and only on the first call; the disable flag is read
            // from the same super context that the wrapper wraps.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BrileVelFragment_GeneratedInjector)this.generatedComponent()).injectBrileVelFragment((BrileVelFragment)UnsafeCasts.unsafeCast(this));
            return;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a wrapper makes views inflated for this fragment see the
        // Hilt-aware context instead of the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
