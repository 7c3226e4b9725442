/*
 * Provides the Hilt injection plumbing for the folder detail fragment: it lazily creates a
 * fragment component manager, wraps the fragment's context so lookups go through that component,
 * and injects the fragment on attach. Both onAttach overloads first ensure the wrapped context
 * exists, then call inject(), which runs once per instance. getContext(), the layout inflater and
 * the default ViewModel factory all route through the same component.
 */
package musicplayer.folderdetail;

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
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.folder.detail.FolderDetailFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class BaseHiltFolderDetailFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first null check in componentManager() sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    /**
     * Set on the first inject() call; the framework can call both onAttach overloads, and this
     * flag stops the second from injecting again.
     */
    private boolean injected;

    public BaseHiltFolderDetailFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> args) {
        super(args);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        boolean sameActivity;
        // The check passes only when no wrapper exists yet or the wrapper belongs to this
        // activity; reattaching to another activity would leave a wrapper around the old one.
        if (context == null || FragmentComponentManager.findActivity(context) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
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
        // While detached the framework context is null, and unless the fix is disabled this
        // returns null rather than the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting; the casts require this object to be a
            // FolderDetailFragment, and any other subclass fails here with a ClassCastException.
            this.injected = true;
            ((FolderDetailFragment_GeneratedInjector)this.generatedComponent()).injectFolderDetailFragment((FolderDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware context so views inflated by this fragment
        // can reach the Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
