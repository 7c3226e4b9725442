/*
 * Attaches PlayListOptionDetailFragment to Hilt dependency injection: the fragment component is
 * built lazily, ensureComponentContext wraps the host context, and fields are injected once when
 * the fragment attaches. Both onAttach overloads follow the same path, wrapper first and injection
 * second, and inject fetches the component through componentManager and generatedComponent.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the default view-model
 * factory is passed through Hilt. The view-binding inflater given to the constructor goes straight
 * to BaseFragment.
 */
package app.playlist2;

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
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.PlayListOptionDetailFragment_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PlayListOptionDetailFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created lazily by ensureComponentContext, and stays null until the fragment first attaches
     * or getContext builds it.
     */
    private ContextWrapper componentContext;
    /**
     * The single monitor for creating componentManager, so concurrent first calls never build two
     * managers.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Marked volatile so a thread reading it without the lock never sees a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context alongside the wrapper, and consulted by getContext when the base
     * context is missing.
     */
    private boolean disableGetContextFix;
    /**
     * Once set, later inject calls return immediately, which matters because attaching can reach
     * inject through both onAttach overloads.
     */
    private boolean injected;

    public PlayListOptionDetailFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> fragmentDataClass) {
        super(fragmentDataClass);
        this.injected = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses may override this to supply a different manager; it runs only inside the guarded
     * block of componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        Context superContext = super.getContext();
        if (superContext == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The null check makes this a one-shot setup, so repeated calls from onAttach and getContext
     * keep the first wrapper and flag.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }


    @Override
    public void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    /**
     * The flag is set before injection runs, so nested calls cannot inject twice. The cast of this
     * succeeds only when the runtime class is PlayListOptionDetailFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PlayListOptionDetailFragment_GeneratedInjector) generatedComponent()).injectPlayListOptionDetailFragment((PlayListOptionDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

}
