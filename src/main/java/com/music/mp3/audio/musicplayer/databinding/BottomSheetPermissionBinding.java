/*
 * Inflates R.layout.bottom_sheet_permission and wraps its LinearLayout root with its single
 * required Button. inflate hands the new root to bind, which throws if the button id is absent and
 * otherwise calls the private constructor.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/**
 * Binding of R.layout.bottom_sheet_permission.
 */
public final class BottomSheetPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllowNow;

  private BottomSheetPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllowNow) {
    this.rootView = rootView;
    this.btnAllowNow = btnAllowNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPermissionBinding bind(@NonNull View rootView) {
    // The views are looked up by ID; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btnAllowNow;
      Button btnAllowNow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowNow == null) {
        break missingId;
      }

      // The root is cast to android.widget.LinearLayout, so the layout's top view must be a
      // LinearLayout or a subclass of it.
      return new BottomSheetPermissionBinding((LinearLayout) rootView, btnAllowNow);
    }
    // With one check, btnAllowNow is the only id that can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
