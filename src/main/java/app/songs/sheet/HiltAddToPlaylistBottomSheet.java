/*
 * Supplies the Hilt wiring for a bottom sheet's lifecycle callbacks. componentManager feeds
 * generatedComponent, which inject casts to AddToPlaylistBottomSheet_GeneratedInjector to fill the
 * subclass's members. initComponentContext sets the wrapper and the get-context flag together, and
 * getContext and the Activity attach check read them afterwards. Both attach overloads run
 * initComponentContext and then inject, and their guards make running them twice harmless.
 */
package app.songs.sheet;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.AddToPlaylistBottomSheet_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for AddToPlaylistBottomSheet. It creates the component lazily, wraps the context given to
 * views and injects once on attach.
 */
public abstract class HiltAddToPlaylistBottomSheet<VB extends ViewBinding> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManagerHolder {
   /**
    * The inflate function is handed unchanged to BaseBottomSheetFragment.
    */
   public HiltAddToPlaylistBottomSheet(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> arguments) {
      super(arguments);
   }

   @Override
   public final Object generatedComponent() {
      // Goes through componentManager, so whichever caller comes first, inject or outside code,
      // causes the manager to be created.
      return componentManager().generatedComponent();
   }

   /**
    * Null until the first componentManager call, then fixed for this instance.
    */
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
               // This is the only place in this class that calls createComponentManager, so a
               // subclass override of it runs at most once per instance.
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   // Fails if the fragment is attached again to a different activity.
   @Override
   public void onAttach(Activity activity){
      super.onAttach(activity);
      // Read before initComponentContext, so the check compares against the wrapper from an
      // earlier attach. On first attach it is null and the check passes.
      ContextWrapper wrappedContext = componentContext;
      // Throws IllegalStateException if the earlier wrapper leads to another activity than the one
      // now attaching.
      Preconditions.checkState(
              wrappedContext == null
                      || FragmentComponentManager.findActivity(wrappedContext) == activity,
              "onAttach called multiple times with different Context! "
                      + "Hilt Fragments should not be retained.");
      initComponentContext();
      inject();
   }

   // Ensure that getContext returns the ContextWrapper initially passed to the FragmentComponentManager
   private ContextWrapper componentContext;

   /**
    * False until initComponentContext reads the Hilt flag from the raw host context.
    */
   private boolean disableGetContextFix;

   @Override
   public Context getContext() {
      // A detached sheet gets null unless the flag disables this check. Otherwise the first call
      // builds and caches the wrapper, and later calls return the same object.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initComponentContext();
      return componentContext;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initComponentContext();
      inject();
   }

   public final void initComponentContext() {
      if (componentContext == null) {
         // super.getContext gives the raw host context. Calling this class's getContext here would
         // loop back into this method.
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix =
                 FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      if (!injected) {
         // The flag is set before the injector runs, so a repeated call from the other attach
         // overload skips injection.
         injected = true;
         ((AddToPlaylistBottomSheet_GeneratedInjector) this.generatedComponent())
                 .injectAddToPlaylistBottomSheet(UnsafeCasts.unsafeCast(this));
      }
   }

   private boolean injected = false;

   // Inflated views get the Hilt-wrapped context.
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The framework inflater is left unchanged, and each call clones it with a new wrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @NonNull
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt gets this fragment and the framework default factory, and returns the factory that
      // ViewModelProvider uses when none is given.
      return DefaultViewModelFactories.getFragmentFactory(
              this, super.getDefaultViewModelProviderFactory());
   }
}
