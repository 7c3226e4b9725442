/*
 * Binds the sliding music panel layout, whose six required children include a TabLayout, a
 * ViewPager2 and a FrameLayout for ads. The inflate overloads build
 * R.layout.fragment_sliding_music_panel and hand the root to bind. bind looks the children up by
 * ID and builds the instance only when all of them resolve; otherwise it throws a
 * NullPointerException naming the first one that is absent. The root is cast rather than looked
 * up, so it must be a ConstraintLayout.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_sliding_music_panel. */
public final class FragmentSlidingMusicPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView btnDropdown;

  @NonNull
  public final AppCompatImageView btnOptionMore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout flContainerAds;

  @NonNull
  public final ViewPager2 songViewPager;

  /**
   * Reached only from bind once every lookup has succeeded, so no field is ever null.
   */
  private FragmentSlidingMusicPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView background, @NonNull AppCompatImageView btnDropdown, @NonNull AppCompatImageView btnOptionMore, @NonNull TabLayout tabLayout, @NonNull FrameLayout flContainerAds, @NonNull ViewPager2 songViewPager) {
    this.rootView = rootView;
    this.background = background;
    this.btnDropdown = btnDropdown;
    this.btnOptionMore = btnOptionMore;
    this.tabLayout = tabLayout;
    this.flContainerAds = flContainerAds;
    this.songViewPager = songViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlidingMusicPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is returned
    // detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlidingMusicPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: addView below does the attaching,
    // and the inflater uses parent only to build layout params.
    View root = inflater.inflate(R.layout.fragment_sliding_music_panel, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlidingMusicPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id on the first missing
    // view, taken in this top-to-bottom order.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnDropdown;
      AppCompatImageView btnDropdown = ViewBindings.findChildViewById(rootView, id);
      if (btnDropdown == null) {
        break missingId;
      }

      id = R.id.btnOptionMore;
      AppCompatImageView btnOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionMore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.flContainerAds;
      FrameLayout flContainerAds = ViewBindings.findChildViewById(rootView, id);
      if (flContainerAds == null) {
        break missingId;
      }

      id = R.id.songViewPager;
      ViewPager2 songViewPager = ViewBindings.findChildViewById(rootView, id);
      if (songViewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes bind was given the layout's root; a root of another type
      // fails here with ClassCastException.
      return new FragmentSlidingMusicPanelBinding((ConstraintLayout) rootView, background, btnDropdown, btnOptionMore, tabLayout, flContainerAds, songViewPager);
    }
    // Resolves the numeric ID to its resource name, so the message names the missing view instead
    // of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
