/*
 * Connects a bottom sheet built on BottomSheetArtistBinding to Hilt injection. Attaching builds a
 * ContextWrapper around the host context and then runs the member injector exactly once. Later
 * getContext calls return that wrapper, inflaters are cloned with a component-aware context, and
 * ViewModels default to the factory from DefaultViewModelFactories. The component manager behind
 * generatedComponent is created on first use and reused afterwards.
 */
package app.artist;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import binding.BottomSheetArtistBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistBottomSheet_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ArtistBottomSheetBase extends BaseBottomSheetFragment<BottomSheetArtistBinding> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Volatile so that a thread skipping the lock in componentManager never sees a partly
    * constructed manager.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * When true, getContext returns the stored wrapper even if the fragment has no host context.
    */
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   /**
    * Set on the first inject call and never reset, so re-attaching does not inject again.
    */
   private boolean injected = false;

   public ArtistBottomSheetBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends BottomSheetArtistBinding> fragmentArgs) {
      super(fragmentArgs);
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The second null check inside the lock is what stops two threads from each creating a
      // manager.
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
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only when the host context is gone and the flag is false; any other call
      // builds the wrapper if it is missing and returns it.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      initComponentContext();
      return componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      if (componentContext == null) {
         // Runs only while no wrapper exists, so the flag is read from the first host context and
         // never from a later one.
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!injected) {
         injected = true;
         ((ArtistBottomSheet_GeneratedInjector)this.generatedComponent()).injectArtistBottomSheet(UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps the inflater's own context, so views inflated by this sheet can resolve
      // Hilt bindings.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A wrapper left over from a different activity fails this check with the given message.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initComponentContext();
      inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initComponentContext();
      inject();
   }
}
