/*
 * Turns R.layout.bottom_sheet_confirm_discard into a holder for its LinearLayoutCompat root and
 * three text views. The one-argument inflate calls the three-argument one, which inflates the
 * layout, attaches it to the parent if asked, and then calls bind. bind is the only path to the
 * private constructor, so every instance has all four references set. Instances hold no other
 * state and never change after they are built.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.bottom_sheet_confirm_discard. */
public final class BottomSheetConfirmDiscardBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it as LinearLayoutCompat instead of plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDiscard;

  private BottomSheetConfirmDiscardBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnDiscard) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnCancel = btnCancel;
    this.btnDiscard = btnDiscard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_confirm_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmDiscardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDiscard;
      AppCompatTextView btnDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      // bind accepts any View, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here, even after all three children were found.
      return new BottomSheetConfirmDiscardBinding((LinearLayoutCompat) rootView, tvTitle, btnCancel, btnDiscard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
