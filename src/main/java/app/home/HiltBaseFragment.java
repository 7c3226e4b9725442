/*
 * Gives a view-binding fragment Hilt injection. On attach, it builds a context wrapper from the
 * attached context and injects the fragment once through the generated HomeFragment injector. A
 * component manager, created lazily under a lock, backs generatedComponent and that injection.
 * getContext, the layout inflater and the default view-model factory all go through Hilt's
 * wrappers. Both onAttach overloads call ensureComponentContext before inject, and later attaches
 * must use the same activity.
 */
package app.home;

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
import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment;
import com.music.mp3.audio.musicplayer.presentation.home.HomeFragment_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that, with the double-checked creation in componentManager, other threads see a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Read from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    private boolean disableGetContextFix;
    /**
     * Makes inject run only once, even though both onAttach overloads call it and a fragment may
     * attach more than once.
     */
    private boolean injected = false;

    /**
     * Built from the first attached context and kept afterwards. onAttach(Activity) checks later
     * attaches against the activity it wraps.
     */
    private ContextWrapper componentContext;

    public HiltBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> fragmentArgs) {
        super(fragmentArgs);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook that componentManager calls at most once per fragment, under the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so super.getContext() is non-null when ensureComponentContext
        // builds the wrapper.
        ensureComponentContext();
        inject();
    }

    // Returns null while detached unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // After the first attach this call does nothing, so every getContext returns the same
        // wrapper instance.
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory rather than replacing it
        // outright.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Both come from whatever
        // context is attached at that moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }



    public void inject() {
        if (!injected) {
            injected = true;
            ((HomeFragment_GeneratedInjector) generatedComponent())
                    .injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Once a wrapper exists, the activity it wraps must be the one passed now. Otherwise
        // checkState throws IllegalStateException before anything is re-injected.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment get
        // the fragment-scoped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
