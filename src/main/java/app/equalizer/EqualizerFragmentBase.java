/*
 * Hooks this BaseFragment into Hilt injection: on attach it wraps the host context and asks the
 * fragment's component to inject into EqualizerFragment once. The wrapped context is what
 * getContext and the layout inflater hand out, so lookups and inflated views go through the
 * fragment's component. The component manager is made lazily under a lock and shared by
 * generatedComponent and inject. onAttach has to run before inject so the context wrapper exists.
 */
package app.equalizer;

import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import com.music.mp3.audio.musicplayer.databinding.FragmentEqualizerBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import com.music.mp3.audio.musicplayer.base.BaseFragment;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment;
import com.music.mp3.audio.musicplayer.presentation.equalizer.EqualizerFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EqualizerFragmentBase extends BaseFragment<FragmentEqualizerBinding> implements GeneratedComponentManagerHolder {

    /**
     * Built once from the host context by initComponentContext and reused after that; null until
     * the first attach.
     */
    private ContextWrapper componentContext;

    /**
     * Read with componentContext: when true, getContext returns the wrapper even after the
     * fragment's own context is gone.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so the unlocked null check in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads can run for one attach, and this flag stops the second call from
     * injecting again.
     */
    private boolean injected = false;

    public EqualizerFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentEqualizerBinding> fragmentArgs) {
        super(fragmentArgs);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a re-attach to a different activity, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    /**
     * Only the first call has an effect. The cast assumes the concrete instance is an
     * EqualizerFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EqualizerFragment_GeneratedInjector) generatedComponent()).injectEqualizerFragment((EqualizerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Context getContext() {
        // When the fragment has no context and the fix is not disabled, this returns null instead
        // of the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only builds the wrapper while it is null, so later calls keep the first context even if the
     * host changes.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext makes views inflated here see the component-backed wrapper instead of the
        // plain context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the manager is set, and the
        // inner check stops two threads from each making one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
