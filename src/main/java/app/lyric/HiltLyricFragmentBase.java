/*
 * Adds Hilt injection to LyricFragment over the plain fragment base, with the binding type VB
 * chosen by the subclass. The first attach wraps the host context and reads the fix flag. The
 * component manager is created once on demand, and the fragment's members are injected through the
 * generated injector at most once. getContext and the cloned layout inflater expose the wrapped
 * context rather than the raw host one.
 */
package app.lyric;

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
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment;
import com.music.mp3.audio.musicplayer.presentation.lyric.LyricFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLyricFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {

  /** The FragmentComponentManager */
  private volatile FragmentComponentManager componentManager;

  /** The lock for the component manager */
  private final Object componentManagerLock = new Object();

  /** Whether the getContext fix is disabled */
  private boolean disableGetContextFix;

  /** The cached ContextWrapper */
  private ContextWrapper componentContext;

  /** Add a boolean to avoid multiple injection */
  private boolean injected = false;

  public HiltLyricFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /** Lazily creates the FragmentComponentManager */
  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field makes the lock-free fast path safe. Repeating the null check inside the
    // synchronized block keeps a race from building two managers.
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
   * @return The fragment component manager, delegated to by the holder (this instance).
   */
  public FragmentComponentManager createComponentManager() {
    // A subclass can override this to supply another manager, and componentManager keeps the first
    // result.
    return new FragmentComponentManager(this);
  }

  /** Creates the component context wrapper once */
  public final void ensureComponentContext() {
    // Later calls return immediately, so the wrapper and the flag always reflect the first
    // attach's host context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** {@inheritDoc} */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Returns null while detached unless the getContext fix is disabled */
  @Override
  public Context getContext() {
    // If the host context is null and the flag is false, this returns null. Otherwise the wrapper
    // is returned, which after a detach with the flag true is the one kept from before.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /** The Hilt view model factory */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the superclass default factory, which it receives as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Clones the inflater into the component context */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the original inflater unchanged while giving inflated views a context that
    // includes this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs first so the host context exists when the wrapper is created;
    // injection happens only after the wrapper is in place.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means this is the first attach and the check passes. A stored wrapper whose
    // activity is not the incoming one makes checkState fail.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  public void inject() {
    // Since the flag flips before injection, calls from the second onAttach overload skip it. The
    // unsafe cast assumes a LyricFragment at runtime.
    if (!injected) {
      injected = true;
      ((LyricFragment_GeneratedInjector) generatedComponent())
        .injectLyricFragment((LyricFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
