/*
 * Hooks a playlist bottom sheet into Hilt field injection. Each attach callback builds a component
 * context wrapper from the base context, then injects the PlaylistBottomSheet subclass once
 * through the generated component. The component manager is created lazily under a lock and
 * supplies generatedComponent(). The wrapped context reaches callers through getContext and the
 * cloned layout inflater, and view models come from a Hilt-wrapped default factory.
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
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.playlist.PlaylistBottomSheet_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PlaylistBottomSheetBase<VB extends ViewBinding> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Made once on the first attach and kept; the Activity attach check compares its activity with
     * the new one.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the base context when the wrapper is made; true lets getContext return the
     * wrapper after the base context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so a thread reading it outside the lock sees a completely built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Shared flag that keeps injection to one run across both attach overloads and repeated
     * attaches.
     */
    private boolean injected = false;

    public PlaylistBottomSheetBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> args) {
        // The binding factory goes to BaseBottomSheetFragment unchanged.
        super(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Order is super, then the context wrapper, then one-time injection; the Activity overload
        // does the same after its check.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second null check under the lock stops two racing threads
        // from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @NonNull
    public FragmentComponentManager createComponentManager() {
        // Reached from componentManager() only while no manager exists, inside the lock.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injection call, so a nested inject call made during injection returns
            // without injecting again.
            this.injected = true;
            ((PlaylistBottomSheet_GeneratedInjector) generatedComponent()).injectPlaylistBottomSheet((PlaylistBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach always passes because no wrapper exists yet; a later attach under a
        // different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // If the base context is null and the fix is active, this returns null; otherwise the
        // stored wrapper is returned, creating it if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragmentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a component wrapper makes views inflated here resolve through this
        // fragment's component context.
        return fragmentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(fragmentInflater, this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Framework factory is passed as the delegate to the Hilt fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Captured only when the wrapper is still null; later base-context changes do not
            // update either field.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
