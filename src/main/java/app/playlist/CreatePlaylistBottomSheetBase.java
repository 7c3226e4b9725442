/*
 * Hooks a bottom sheet into Hilt field injection. On either attach callback it first wraps the
 * base context in a component context, then injects the CreatePlaylistBottomSheet subclass once
 * through the generated component. The component manager is built lazily under double-checked
 * locking and backs generatedComponent(). getContext and onGetLayoutInflater hand out the wrapped
 * context, and the default view-model factory is routed through Hilt. inject assumes this object
 * is a CreatePlaylistBottomSheet.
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

import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment;
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.playlist.CreatePlaylistBottomSheet_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CreatePlaylistBottomSheetBase<VB extends ViewBinding> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach and then kept; onAttach(Activity) compares its activity with the
     * new one.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the base context when the wrapper is first made; when true, getContext returns the
     * wrapper even after the base context is gone.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so the unlocked null check in componentManager() sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads, so injection happens at most once per instance however
     * many times attach runs.
     */
    private boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        // Both onAttach overloads follow the same order: call super, prepare the wrapped context,
        // then inject once.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override for a custom component manager creation.
     */
    @NonNull
    public FragmentComponentManager createComponentManager() {
        // componentManager() calls this only while the field is null, inside the lock; overrides
        // should return a manager bound to this fragment.
        return new FragmentComponentManager(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on the first attach, when no wrapper exists yet. It throws if an earlier wrapper
        // belongs to a different activity, for example when a retained fragment is reattached to a
        // new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With the fix active (flag false), a detached fragment reports null instead of a stale
        // wrapper; with the fix disabled, the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflater is cloned onto a component wrapper, so views inflated for this sheet get a
        // context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework factory in as the delegate, so Hilt can supply view models for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Both values are captured only on the first call; later calls keep them even if the
            // base context changes.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Set before the injection call, so a nested call to inject during injection returns
            // without injecting again.
            injected = true;
            ((CreatePlaylistBottomSheet_GeneratedInjector) generatedComponent()).injectCreatePlaylistBottomSheet(UnsafeCasts.<CreatePlaylistBottomSheet>unsafeCast(this));
        }
    }

    public CreatePlaylistBottomSheetBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> args) {
        // The binding factory is passed to BaseBottomSheetFragment unchanged.
        super(args);
    }

}
