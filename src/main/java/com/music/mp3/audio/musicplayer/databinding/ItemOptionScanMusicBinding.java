/*
 * Binds one option row of the scan-music choices: an image and a text view under a
 * ConstraintLayout root. inflate builds R.layout.item_option_scan_music and bind finds both
 * children by ID. The binding is created only when both exist; otherwise bind throws with the name
 * of the missing ID. The three-argument inflate with attachToParent false lets a parent container
 * supply layout params without attaching the row.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.item_option_scan_music. */
public final class ItemOptionScanMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imvSelect;

  @NonNull
  public final AppCompatTextView tvOption;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private ItemOptionScanMusicBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imvSelect, @NonNull AppCompatTextView tvOption) {
    this.rootView = rootView;
    this.imvSelect = imvSelect;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionScanMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionScanMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; parent only shapes the layout params, and attaching is done by
    // addView below when asked for.
    View root = inflater.inflate(R.layout.item_option_scan_music, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionScanMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // imvSelect is looked up before tvOption, so if both are missing, the exception names
    // imvSelect.
    missingId: {
      id = R.id.imvSelect;
      AppCompatImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvSelect == null) {
        break missingId;
      }

      id = R.id.tvOption;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOptionScanMusicBinding((ConstraintLayout) rootView, imvSelect, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
