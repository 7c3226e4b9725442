/*
 * Connects the artist screen fragment, which inflates FragmentArtistBinding, to Hilt injection.
 * onAttach first builds a component-aware ContextWrapper around the host context and then injects
 * members once through the fragment component. That wrapper backs getContext, a fresh wrapper
 * backs each cloned layout inflater, and DefaultViewModelFactories supplies the default ViewModel
 * factory. The component manager is created lazily under a lock and kept afterwards.
 */
package app.artist;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import com.music.mp3.audio.musicplayer.databinding.FragmentArtistBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.ArtistFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ArtistFragmentBase extends BaseFragment<FragmentArtistBinding> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Volatile so that the double-checked read in componentManager is safe across threads.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Read once from the host context; when true, getContext does not return null after detachment.
    */
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   /**
    * Guards inject, which both onAttach overloads call, so the injector runs at most once.
    */
   private boolean injected = false;

   public ArtistFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends FragmentArtistBinding> fragmentArgs) {
      super(fragmentArgs);
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Locks only while the manager is still missing, then checks again so that only one manager
      // is ever stored.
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
      // A detached fragment with the flag false yields null; in every other case the wrapper is
      // returned, created on first use.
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
         // Both fields are written only on the first call; later calls keep the first wrapper.
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!injected) {
         injected = true;
         ((ArtistFragment_GeneratedInjector)this.generatedComponent()).injectArtistFragment(UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with a wrapper gives views inflated here a context that can reach Hilt components.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // If a wrapper already exists and belongs to a different activity, this throws with the
      // given message.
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
