/*
 * Connects MyPlayListDetailFragment to Hilt: it builds the fragment's dependency component on
 * demand, wraps the host context so lookups go through that component, and performs field
 * injection once on attach. Control runs from onAttach through ensureComponentContext, which
 * creates the wrapper, to inject, which reaches the component via componentManager and
 * generatedComponent. getContext and onGetLayoutInflater expose the wrapped context so views
 * inflated here resolve through Hilt, and the view-model factory is routed through Hilt's
 * defaults. Subclasses pass a view-binding inflater up to BaseFragment.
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
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.detail.MyPlayListDetailFragment_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MyPlayListDetailFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first ensureComponentContext call, which creates it; after that it is kept
     * for the fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Guards the one-time creation in componentManager; it is final so every thread locks the same
     * object.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read by getContext, and set from the host context at the same time as componentContext.
     */
    private boolean disableGetContextFix;
    /**
     * When super.onAttach(context) calls the Activity overload, both paths reach inject; this flag
     * makes the second call do nothing.
     */
    private boolean injected;

    public MyPlayListDetailFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> fragmentDataClass) {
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
     * Overridable hook that componentManager calls at most once per instance.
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
     * Only the first call, while componentContext is still null, builds the wrapper and reads the
     * flag, so both onAttach overloads and getContext can call it repeatedly.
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
     * The flag is set before injecting, so a re-entrant call returns at once. Treating this as a
     * MyPlayListDetailFragment holds only when the concrete subclass is that fragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            MyPlayListDetailFragment_GeneratedInjector generatedComponent = (MyPlayListDetailFragment_GeneratedInjector) generatedComponent();
            MyPlayListDetailFragment _myPlayListDetailFragment = UnsafeCasts.unsafeCast(this);
            generatedComponent.injectMyPlayListDetailFragment(_myPlayListDetailFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }


}
