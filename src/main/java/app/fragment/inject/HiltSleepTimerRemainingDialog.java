/*
 * Links a bottom sheet using BottomSheetTimerRemainingBinding to a Hilt fragment component and
 * injects SleepTimerRemainingDialog. Either onAttach overload wraps the host context once and then
 * injects once via a FragmentComponentManager built on first demand. Later context lookups,
 * inflation and default ViewModel creation go through wrappers or factories bound to this
 * fragment. The wrap must happen before the inject.
 */
package app.fragment.inject;

import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import binding.BottomSheetTimerRemainingBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment;
import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerRemainingDialog_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSleepTimerRemainingDialog extends BaseBottomSheetFragment<BottomSheetTimerRemainingBinding> implements GeneratedComponentManagerHolder {
  /**
   * Null before the first attach; afterwards it holds the wrapper built from the first host
   * context and is never replaced.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context when the wrapper is built. While it is false, getContext returns
   * null after the host context disappears.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public HiltSleepTimerRemainingDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends BottomSheetTimerRemainingBinding> args) {
    super(args);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lazy creation with double-checked locking: only the first caller inside the lock constructs
    // the manager, and later callers skip the lock entirely.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the flag false the method returns
    // null; with it true it returns the stored wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Wraps the host context once so that injected dependencies see the fragment component.
  public final void ensureComponentContext() {
    if (componentContext == null) {
      // The guard makes this idempotent, so the repeated calls from getContext and both onAttach
      // overloads do no extra work.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first means the injector runs at most once, even if it throws.
      injected = true;
      ((SleepTimerRemainingDialog_GeneratedInjector) generatedComponent()).injectSleepTimerRemainingDialog(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach supplies the host context that ensureComponentContext wraps, so it has to
    // come first.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper from an earlier attach must point at the same activity instance. Otherwise the
    // check fails with its message.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper bound to this fragment, giving inflated views access
    // to the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
