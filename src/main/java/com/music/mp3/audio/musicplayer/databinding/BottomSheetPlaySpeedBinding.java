/*
 * Inflates R.layout.bottom_sheet_play_speed and packs its LinearLayoutCompat root with eleven
 * children: one image view, one seek bar and nine text views. inflate passes the new root to bind,
 * which resolves each id in a fixed order. bind reaches the private constructor only when all
 * eleven were found. Holders keep no state beyond these final references and set nothing on the
 * views.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.bottom_sheet_play_speed. */
public final class BottomSheetPlaySpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView btn05x;

  @NonNull
  public final AppCompatTextView tv05x;

  @NonNull
  public final AppCompatTextView btn1x;

  @NonNull
  public final AppCompatTextView tv1x;

  @NonNull
  public final AppCompatTextView btn15x;

  @NonNull
  public final AppCompatTextView tv15x;

  @NonNull
  public final AppCompatTextView btn2x;

  @NonNull
  public final AppCompatTextView tv2x;

  /**
   * Constructor parameters follow bind's lookup order. Many share the type AppCompatTextView, so
   * arguments out of order would still compile but would bind fields to the wrong views.
   */
  private BottomSheetPlaySpeedBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatTextView btn05x, @NonNull AppCompatTextView tv05x, @NonNull AppCompatTextView btn1x, @NonNull AppCompatTextView tv1x, @NonNull AppCompatTextView btn15x, @NonNull AppCompatTextView tv15x, @NonNull AppCompatTextView btn2x, @NonNull AppCompatTextView tv2x) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvSpeed = tvSpeed;
    this.seekbar = seekbar;
    this.btn05x = btn05x;
    this.tv05x = tv05x;
    this.btn1x = btn1x;
    this.tv1x = tv1x;
    this.btn15x = btn15x;
    this.tv15x = tv15x;
    this.btn2x = btn2x;
    this.tv2x = tv2x;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPlaySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPlaySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_play_speed, parent, false);
    // This runs before bind; if bind then throws, the inflated root remains a child of parent.
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPlaySpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before the lookup, so a break carries the failing id out of the block.
    // If btnClose, tvSpeed and seekbar exist but btn05x does not, the exception names btn05x and
    // the seven later ids are never looked up.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // findChildViewById is generic, so a view under this id that is not an AppCompatSeekBar
      // raises ClassCastException at this assignment rather than the missing-view message.
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.btn05x;
      AppCompatTextView btn05x = ViewBindings.findChildViewById(rootView, id);
      if (btn05x == null) {
        break missingId;
      }

      id = R.id.tv05x;
      AppCompatTextView tv05x = ViewBindings.findChildViewById(rootView, id);
      if (tv05x == null) {
        break missingId;
      }

      id = R.id.btn1x;
      AppCompatTextView btn1x = ViewBindings.findChildViewById(rootView, id);
      if (btn1x == null) {
        break missingId;
      }

      id = R.id.tv1x;
      AppCompatTextView tv1x = ViewBindings.findChildViewById(rootView, id);
      if (tv1x == null) {
        break missingId;
      }

      id = R.id.btn15x;
      AppCompatTextView btn15x = ViewBindings.findChildViewById(rootView, id);
      if (btn15x == null) {
        break missingId;
      }

      id = R.id.tv15x;
      AppCompatTextView tv15x = ViewBindings.findChildViewById(rootView, id);
      if (tv15x == null) {
        break missingId;
      }

      id = R.id.btn2x;
      AppCompatTextView btn2x = ViewBindings.findChildViewById(rootView, id);
      if (btn2x == null) {
        break missingId;
      }

      id = R.id.tv2x;
      AppCompatTextView tv2x = ViewBindings.findChildViewById(rootView, id);
      if (tv2x == null) {
        break missingId;
      }

      // All eleven lookups succeeded at this point. The root is cast to LinearLayoutCompat, which
      // throws ClassCastException if bind was given a root of another type.
      return new BottomSheetPlaySpeedBinding((LinearLayoutCompat) rootView, btnClose, tvSpeed, seekbar, btn05x, tv05x, btn1x, tv1x, btn15x, tv15x, btn2x, tv2x);
    }
    // Builds the message from the full resource name, in package:id/entry form, of whichever id
    // ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
