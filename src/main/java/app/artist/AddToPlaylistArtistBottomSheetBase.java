/*
 * Connects a bottom sheet that inflates BottomSheetAddToPlaylistBinding to Hilt injection. On
 * attach it wraps the host context in a component-aware ContextWrapper and then injects members
 * once, through the injector returned by generatedComponent. getContext returns that wrapper and
 * cloned layout inflaters use a fresh wrapper, while the default ViewModel factory comes from
 * DefaultViewModelFactories. The component manager is built lazily and kept for the life of the
 * instance.
 */
package app.artist;

import kotlin.jvm.functions.Function3;
import android.view.ViewGroup;
import com.music.mp3.audio.musicplayer.databinding.BottomSheetAddToPlaylistBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.music.mp3.audio.musicplayer.base.BaseBottomSheetFragment;
import com.music.mp3.audio.musicplayer.presentation.artist.AddToPlaylistArtistBottomSheet_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddToPlaylistArtistBottomSheetBase extends BaseBottomSheetFragment<BottomSheetAddToPlaylistBinding> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Volatile so that the unlocked first read in componentManager sees a fully built manager
    * written by another thread.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Read from the host context when the wrapper is built; when true, getContext keeps returning
    * the wrapper after the fragment's own context is null.
    */
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   /**
    * Both onAttach overloads call inject, and this flag keeps the injector from running more than
    * once per instance.
    */
   private boolean injected = false;

   public AddToPlaylistArtistBottomSheetBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends BottomSheetAddToPlaylistBinding> fragmentArgs) {
      super(fragmentArgs);
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the outer check skips the lock once a manager exists, and the
      // inner check stops two racing threads from each creating one.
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
      // With no host context and the flag false, this returns null as a detached plain fragment
      // would; otherwise it returns the wrapper, building it first if needed.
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
      // The wrapper and flag are set only once, so a later host context does not replace the first
      // wrapper.
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!injected) {
         injected = true;
         ((AddToPlaylistArtistBottomSheet_GeneratedInjector)this.generatedComponent()).injectAddToPlaylistArtistBottomSheet(UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater see the component-aware context rather than the bare
      // one.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // Fails with this message when a wrapper already exists for a different activity.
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
