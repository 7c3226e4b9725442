/*
 * Dependency-injection base for the player screen, built on Hilt. It lazily builds one
 * FragmentComponentManager, wraps the host context so lookups resolve through the fragment's
 * component, and injects the fragment as PlayerFragment when it attaches. On attach, the wrapped
 * context is set up first; inject then takes the generated component and calls
 * injectPlayerFragment once. getContext and onGetLayoutInflater both hand out the wrapped context,
 * so inflated views and lookups see the same component. The cast in inject assumes the concrete
 * subclass is PlayerFragment.
 */
package app.player;

import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import binding.FragmentPlayerBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import com.music.mp3.audio.musicplayer.base.BaseFragment;
import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment;
import com.music.mp3.audio.musicplayer.presentation.player.PlayerFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PlayerFragmentBase extends BaseFragment<FragmentPlayerBinding> implements GeneratedComponentManagerHolder {
    /**
     * Guards the one-time creation of componentManager.
     */
    private Object componentManagerLock;
    private ContextWrapper componentContext;
    /**
     * Set before injecting, so repeated onAttach calls inject only once.
     */
    private boolean injected;
    /**
     * Taken from FragmentGetContextFix once, when the wrapper is first created.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;



    public PlayerFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentPlayerBinding> args) {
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
     * Double-checked locking: the second null check inside the lock stops two threads from each
     * creating a manager.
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
     * Returns null while detached unless the fix is disabled; otherwise ensures the wrapper exists
     * and returns it instead of the raw host context.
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
     * Rejects reattachment to a different activity; the check passes on first attach or when the
     * existing wrapper resolves to this same activity.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }

    /**
     * Runs only while no wrapper exists, so later attaches keep the first wrapper and flag value.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * Wraps the default factory so view models are created through Hilt's fragment factory.
     */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the call, so an exception during injection is not retried on a later
     * attach.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PlayerFragment_GeneratedInjector)this.generatedComponent()).injectPlayerFragment((PlayerFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    /**
     * Clones the inflater with a wrapped context so views inflated here see the fragment's
     * component.
     */
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
