/*
 * Binds the activity_ad layout's root FrameLayout and its three FrameLayout children by id.
 * inflate inflates the layout and hands the root to bind, which looks up each id in turn and fails
 * with the missing id's resource name if any view is absent.
 */
package com.dortalor.sdk.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.activity_ad, the house ads' full-screen screen. */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final FrameLayout mainFrameLayoutContainer;

  @NonNull
  public final FrameLayout interIKAdCloseContainer;

  private ActivityAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webViewContainer,
      @NonNull FrameLayout mainFrameLayoutContainer, @NonNull FrameLayout interIKAdCloseContainer) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
    this.mainFrameLayoutContainer = mainFrameLayoutContainer;
    this.interIKAdCloseContainer = interIKAdCloseContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root gets layout params from parent, then adds it by hand
    // when asked; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the one that
    // failed; reaching the return means all three views were found.
    missingId: {
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.mainFrameLayoutContainer;
      FrameLayout mainFrameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.interIKAdCloseContainer;
      FrameLayout interIKAdCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (interIKAdCloseContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of another type throws
      // ClassCastException.
      return new ActivityAdBinding((FrameLayout) rootView, webViewContainer, mainFrameLayoutContainer,
          interIKAdCloseContainer);
    }
    // getResourceName gives the full package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
