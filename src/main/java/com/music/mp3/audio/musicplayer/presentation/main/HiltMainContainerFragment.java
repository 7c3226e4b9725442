/*
 * Links the main container fragment to its dependency component and keeps every context it hands
 * out tied to that component. On attach, initComponentContext wraps the host context once and
 * inject hands this fragment, cast to MainContainerFragment, to the component reached through
 * componentManager. getContext, the layout inflater and the default ViewModel factory all go
 * through the same FragmentComponentManager, so views and ViewModels resolve from this fragment's
 * component. The cast in inject holds only when the concrete fragment is a MainContainerFragment.
 */
package com.music.mp3.audio.musicplayer.presentation.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.music.mp3.audio.musicplayer.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Hilt base for MainContainerFragment. The component is created lazily, views get a wrapped context and
 * injection happens once on attach.
 */
public abstract class HiltMainContainerFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
   /**
    * The inflate function is handed to BaseFragment unchanged.
    */
   public HiltMainContainerFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
      super(inflate);
   }

   @Override
   public final Object generatedComponent() {
      // Goes through componentManager, so whichever caller comes first creates the manager.
      return componentManager().generatedComponent();
   }

   private volatile FragmentComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   // getter method which handles getting the component manager, FragmentComponentManager, and using
   // double-checked locking. The field is marked volatile to avoid out of order writes.
   @NonNull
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

   /**
    * Not final, so a subclass may return another manager; componentManager calls it at most once
    * per instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   // Fails if the fragment is attached again to a different activity.
   @Override
   public void onAttach(Activity activity){
      super.onAttach(activity);
      // Read before initComponentContext. On the first attach it is null and the check passes; on
      // later attaches it still wraps the first activity.
      ContextWrapper wrappedContext = componentContext;
      Preconditions.checkState(
              wrappedContext == null
                      || FragmentComponentManager.findActivity(wrappedContext) == activity,
              "onAttach called multiple times with different Context! "
                      + "Hilt Fragments should not be retained.");
      // Both calls are guarded, so a repeated attach neither rebuilds the wrapper nor injects
      // again.
      initComponentContext();
      inject();
   }

   // Ensure that getContext returns the ContextWrapper initially passed to the FragmentComponentManager
   private ContextWrapper componentContext;

   private boolean disableGetContextFix;

   @Override
   public Context getContext() {
      // Once detached, the platform context is null and null is returned here; with the fix
      // disabled, the wrapper kept from the first attach is returned instead.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initComponentContext();
      return componentContext;
   }

   @Override
   public void onAttach(Context context) {
      // If both attach callbacks run for one attach, the second pass finds the wrapper built and
      // the flag set, and does nothing.
      super.onAttach(context);
      initComponentContext();
      inject();
   }

   public final void initComponentContext() {
      // Only the first call builds the wrapper, and it is never replaced, which is why
      // onAttach(Activity) compares its activity.
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read from the same context as the wrapper and never refreshed afterwards.
         disableGetContextFix =
                 FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      // The flag is set before the injector call, so a nested call made during injection does not
      // inject twice.
      if (!injected) {
         injected = true;
         ((MainContainerFragment_GeneratedInjector) this.generatedComponent())
                 .injectMainContainerFragment(UnsafeCasts.<MainContainerFragment>unsafeCast(this));
      }
   }

   /**
    * Never reset, so the fragment is injected at most once in its lifetime, even across detach and
    * reattach.
    */
   private boolean injected = false;

   // Inflated views get the Hilt-wrapped context.
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // cloneInContext keeps the inflater's factories and swaps only its context for the
      // fragment's wrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @NonNull
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The factory from super is passed in as the delegate for ViewModels that the component does
      // not supply.
      return DefaultViewModelFactories.getFragmentFactory(
              this, super.getDefaultViewModelProviderFactory());
   }
}
