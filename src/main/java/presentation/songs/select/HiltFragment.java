/*
 * Gives a view-binding fragment Hilt field injection. On attach it wraps the host context in a
 * component context, then asks the lazily created component manager for the generated component
 * and injects the fragment once. getContext and the layout inflater both hand out wrapped
 * contexts, so views and lookups reach the fragment's component. ViewModels come from Hilt's
 * default factories layered over the base factory.
 */
package presentation.songs.select;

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
import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and never reset here, which is why a later attach to a different
     * activity is rejected.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    public HiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> fragmentArgs) {
        super(fragmentArgs);
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once a manager exists. The inner check stops two racing
        // threads from each creating one.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes only on a first attach, or when the wrapped context resolves to this same
        // activity. Otherwise checkState throws with the given message.
        Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Without an attached context, return null unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * The wrapper and the fix flag are both computed from the base context on the first call only;
     * later calls return the same state.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Both onAttach overloads call this. Setting the flag before injecting keeps members from
        // being injected twice.
        if (!injected) {
            injected = true;
            SelectSongDetailFragment_GeneratedInjector injector =
                    ((SelectSongDetailFragment_GeneratedInjector) generatedComponent());
            // The cast requires the concrete fragment to be a SelectSongDetailFragment, because
            // the generated injector accepts only that type.
            SelectSongDetailFragment unsafeCasted =
                    (SelectSongDetailFragment) UnsafeCasts.unsafeCast(this);
            injector.injectSelectSongDetailFragment(unsafeCasted);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component context wrapper so that views inflated by this
        // fragment can reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
