/*
 * Base class that sets up Hilt injection for the add-to-playlist album bottom sheet. On attach it
 * wraps the fragment's context in a Hilt context wrapper once. It then injects the sheet through
 * the generated injector a single time, using a component manager created lazily on first use.
 * getContext, the layout inflater and the default view-model factory then return the wrapped or
 * Hilt-aware versions, so subclasses see injected fields only after onAttach has run.
 */
package app.album.support;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import com.music.mp3.audio.musicplayer.databinding.BottomSheetAddToPlaylistBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment;
import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet;
import com.music.mp3.audio.musicplayer.presentation.album.AddToPlaylistAlbumBottomSheet_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The binding-inflater function goes unchanged to the base bottom sheet, which is tied to
 * BottomSheetAddToPlaylistBinding.
 */
public abstract class HiltAddToPlaylistAlbumBottomSheet extends BaseBottomSheetFragment<BottomSheetAddToPlaylistBinding> implements GeneratedComponentManagerHolder {
   public HiltAddToPlaylistAlbumBottomSheet(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends BottomSheetAddToPlaylistBinding> arguments) {
      super(arguments);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   /**
    * Built by createComponentManager on the first request and reused for the rest of this
    * instance's life.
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
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   /**
    * An overridable hook. componentManager calls it at most once per instance because of the lock
    * and second null check.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   // Fails if the fragment is attached again to a different activity.
   @Override
   public void onAttach(Activity activity){
      super.onAttach(activity);
      ContextWrapper wrappedContext = componentContext;
      // On the first attach componentContext is still null and the check passes. On a later attach
      // the wrapper must resolve to the same activity, or checkState throws.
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
    * Read from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
    * returning the wrapper even after the base context becomes null.
    */
   private boolean disableGetContextFix;

   @Override
   public Context getContext() {
      // While detached the base context is null, and unless the fix is disabled, null is returned
      // instead of the stale wrapper.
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
         // Built only once. Later attaches reuse this first wrapper, which is why the Activity
         // overload of onAttach checks that the activity has not changed.
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix =
                 FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      // Both onAttach overloads call inject, so without this flag one attach could inject the
      // fields twice.
      if (!injected) {
         injected = true;
         ((AddToPlaylistAlbumBottomSheet_GeneratedInjector) this.generatedComponent())
                 .injectAddToPlaylistAlbumBottomSheet(UnsafeCasts.unsafeCast(this));
      }
   }

   private boolean injected = false;

   // Inflated views get the Hilt-wrapped context.
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @NonNull
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models requested here can be built by Hilt, with the
      // base factory passed in as the delegate.
      return DefaultViewModelFactories.getFragmentFactory(
              this, super.getDefaultViewModelProviderFactory());
   }
}
