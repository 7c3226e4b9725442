/*
 * Binds the activity_main layout, whose root is a FragmentContainerView. No child views are bound,
 * so the binding keeps only that root and hands it back from getRoot.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.music.mp3.audio.musicplayer.R;

/**
 * Binding of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityMainBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The layout params of the root then come from no container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the root
    // view itself is returned. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Checks explicitly because Java callers can still pass null despite the annotation. The cast
    // below throws ClassCastException if the root is not a FragmentContainerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityMainBinding((FragmentContainerView) rootView);
  }
}
