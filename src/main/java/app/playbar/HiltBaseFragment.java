/*
 * Supplies the Hilt plumbing that PlaybackBarMainFragment needs from its base class. On attach it
 * wraps the host context in a fragment component context, then gets the generated component from a
 * lazily built component manager and has it inject the fragment. The wrapped context is returned
 * from getContext and used to clone the layout inflater, and the Hilt view-model factory wraps the
 * default one. Both onAttach overloads run initialization and injection, and the null check and
 * the injected flag make each happen once.
 */
package app.playbar;

import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment;
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


/** Hilt base for {@link PlaybackBarMainFragment}: component context, view-model factory and injection. */
public abstract class HiltBaseFragment<VB extends ViewBinding> extends com.music.mp3.audio.musicplayer.base.BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once on first attach from the base context and never replaced; the check in
     * onAttach(Activity) rejects a later attach to another activity.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile, so the unlocked first check in componentManager sees a fully built manager once
     * another thread has published it.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean disableGetContextFix;

    private boolean injected = false;

    public HiltBaseFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> fragmentArgs) {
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
        ContextWrapper wrappedActivityContext = componentContext;
        // Throws IllegalStateException when a retained fragment attaches to a different activity,
        // because the wrapped context would still point at the old one.
        Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context makes views inflated by this fragment see the component
        // context instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // After detach the base context is null, so null is returned here unless the fix is
        // disabled, in which case the older component context is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context as the wrapper and only on the first call, so the
            // behaviour of getContext is settled at first attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Set before the injector runs, so a second onAttach call, or one made during
            // injection, does not inject again.
            injected = true;
            ((PlaybackBarMainFragment_GeneratedInjector) generatedComponent()).injectPlaybackBarMainFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
