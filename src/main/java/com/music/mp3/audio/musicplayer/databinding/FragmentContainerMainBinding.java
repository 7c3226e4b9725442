/*
 * Holds typed references to a CoordinatorLayout root and four child views of its layout: two
 * FrameLayout and two FragmentContainerView. inflate builds the layout and hands its root to bind.
 * bind checks the four IDs in field order and builds the binding only when all are present. The
 * binding holds only the views, not the fragments placed in them.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/**
 * Binding of R.layout.fragment_container_main.
 */
public final class FragmentContainerMainBinding implements ViewBinding {
  /**
   * Reached through getRoot; the same view bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flContainerAds;

  /**
   * Typed as FragmentContainerView; the binding keeps the container view, and any fragment inside
   * it is not reached through this field.
   */
  @NonNull
  public final FragmentContainerView homeNavHostFragment;

  @NonNull
  public final FragmentContainerView miniPlayerFragment;

  @NonNull
  public final FrameLayout playbackSheet;

  /**
   * Private, so each instance comes from bind after all four null checks.
   */
  private FragmentContainerMainBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout flContainerAds, @NonNull FragmentContainerView homeNavHostFragment, @NonNull FragmentContainerView miniPlayerFragment, @NonNull FrameLayout playbackSheet) {
    this.rootView = rootView;
    this.flContainerAds = flContainerAds;
    this.homeNavHostFragment = homeNavHostFragment;
    this.miniPlayerFragment = miniPlayerFragment;
    this.playbackSheet = playbackSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself instead of parent, so bind receives the
    // CoordinatorLayout it casts.
    View root = inflater.inflate(R.layout.fragment_container_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerMainBinding bind(@NonNull View rootView) {
    // The views are looked up by ID; the first one missing is named in the exception.
    int id;
    // Breaking out of this block leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.homeNavHostFragment;
      FragmentContainerView homeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeNavHostFragment == null) {
        break missingId;
      }

      id = R.id.miniPlayerFragment;
      FragmentContainerView miniPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerFragment == null) {
        break missingId;
      }

      id = R.id.playbackSheet;
      // Cast to FrameLayout on assignment; a view of another class with this ID throws
      // ClassCastException rather than breaking out.
      FrameLayout playbackSheet = ViewBindings.findChildViewById(rootView, id);
      if (playbackSheet == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentContainerMainBinding((CoordinatorLayout) rootView, flContainerAds, homeNavHostFragment, miniPlayerFragment, playbackSheet);
    }
    // For example, if miniPlayerFragment is missing, flContainerAds and homeNavHostFragment were
    // found, playbackSheet is skipped, and the message names miniPlayerFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
