/*
 * Holds typed references to a LinearLayoutCompat root and three child views of its layout: two
 * AppCompatTextView and one AppCompatCheckBox. inflate creates the layout and hands its root to
 * bind. bind returns a binding only if all three IDs are found, and otherwise throws naming the
 * first one missing.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.dialog_import_lyric_guide. */
public final class DialogImportLyricGuideBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind stores the view it was given, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvGuide;

  /**
   * Typed as AppCompatCheckBox, so the view with this ID must be of that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbNeverShow;

  @NonNull
  public final AppCompatTextView btnGotIt;

  private DialogImportLyricGuideBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvGuide, @NonNull AppCompatCheckBox cbNeverShow, @NonNull AppCompatTextView btnGotIt) {
    this.rootView = rootView;
    this.tvGuide = tvGuide;
    this.cbNeverShow = cbNeverShow;
    this.btnGotIt = btnGotIt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportLyricGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportLyricGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root, not parent; attaching happens on the
    // next lines only when asked.
    View root = inflater.inflate(R.layout.dialog_import_lyric_guide, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportLyricGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block with id holding the ID that failed.
    missingId: {
      id = R.id.tvGuide;
      AppCompatTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.cbNeverShow;
      AppCompatCheckBox cbNeverShow = ViewBindings.findChildViewById(rootView, id);
      if (cbNeverShow == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      AppCompatTextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new DialogImportLyricGuideBinding((LinearLayoutCompat) rootView, tvGuide, cbNeverShow, btnGotIt);
    }
    // For example, if cbNeverShow is missing, tvGuide was found, btnGotIt is never looked up, and
    // the message names cbNeverShow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
