/*
 * Binds the splash layout, whose FrameLayout root holds one required child, a FrameLayout meant
 * for ads. inflate builds R.layout.fragment_splash and passes the root to bind, which checks for
 * that child by ID. If the child is absent, bind throws a NullPointerException with its resource
 * name.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/**
 * Binding of R.layout.fragment_splash.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerAds;

  /**
   * Root and child are both FrameLayouts but are different views: the root is the view given to
   * bind, and the child is found beneath it.
   */
  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainerAds) {
    this.rootView = rootView;
    this.flContainerAds = flContainerAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching, if requested,
    // happens through addView.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // The views are looked up by ID; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      // The FrameLayout cast means bind accepts only a FrameLayout root; any other type throws
      // ClassCastException.
      return new FragmentSplashBinding((FrameLayout) rootView, flContainerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
