/*
 * Hilt base for the album detail fragment, generic in its view binding. The first attach builds a
 * context wrapper and runs the generated AlbumDetailFragment injector once through a component
 * manager made on first request. getContext, the layout inflater and the default view-model
 * factory are then overridden to hand out the wrapper or Hilt-aware objects, so injected members
 * and Hilt view models are usable only after onAttach.
 */
package app.album.support;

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

import com.music.mp3.audio.musicplayer.base.BaseFragment;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.album.AlbumDetailFragment_GeneratedInjector;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAlbumDetailFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
   /**
    * Passes the binding-inflater function for VB straight through to BaseFragment.
    */
   public HiltAlbumDetailFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> arguments) {
      super(arguments);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   /**
    * Lazily created by the double-checked getter below and kept for the life of this instance.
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
    * Kept separate so subclasses can override it. componentManager invokes it at most once.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   // Fails if the fragment is attached again to a different activity.
   @Override
   public void onAttach(Activity activity){
      super.onAttach(activity);
      ContextWrapper wrappedContext = componentContext;
      // With no wrapper yet, the check passes. A reattach to another activity throws, because the
      // cached wrapper would still point at the old one.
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
    * Captured together with the wrapper. When true, getContext keeps handing out the wrapper after
    * detach.
    */
   private boolean disableGetContextFix;

   @Override
   public Context getContext() {
      // A detached fragment has a null base context, and by default getContext then returns null
      // instead of the cached wrapper.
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
         // Guarded by the null check, so only the first attach creates the wrapper and reads the
         // fix flag.
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix =
                 FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      // Attach calls inject from both overloads. The flag, set before the injector runs, limits
      // injection to one run.
      if (!injected) {
         injected = true;
         ((AlbumDetailFragment_GeneratedInjector) this.generatedComponent())
                 .injectAlbumDetailFragment(UnsafeCasts.unsafeCast(this));
      }
   }

   private boolean injected = false;

   // Inflated views get the Hilt-wrapped context.
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The returned inflater is a clone carrying the Hilt wrapper, so views inflated for this
      // fragment see the wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @NonNull
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the superclass factory as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(
              this, super.getDefaultViewModelProviderFactory());
   }
}
