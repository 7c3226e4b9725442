/*
 * Inflates R.layout.bottom_sheet_lyric_option and returns its LinearLayoutCompat root with three
 * text views. inflate leads to bind, which finds tvSearchLyric, tvAddLocalLyric and tvResetLyric
 * in that order. It calls the private constructor only when all three exist. Fields are final, so
 * a holder always refers to the views of the one layout it was built from.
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

/** Binding of R.layout.bottom_sheet_lyric_option. */
public final class BottomSheetLyricOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvSearchLyric;

  @NonNull
  public final AppCompatTextView tvAddLocalLyric;

  @NonNull
  public final AppCompatTextView tvResetLyric;

  private BottomSheetLyricOptionBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvSearchLyric, @NonNull AppCompatTextView tvAddLocalLyric, @NonNull AppCompatTextView tvResetLyric) {
    this.rootView = rootView;
    this.tvSearchLyric = tvSearchLyric;
    this.tvAddLocalLyric = tvAddLocalLyric;
    this.tvResetLyric = tvResetLyric;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLyricOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLyricOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_lyric_option, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it before bind
      // checks anything.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLyricOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When a lookup returns null, break leaves this block with id still naming that view, and the
    // code after the block turns id into the exception text. For instance, if the first two views
    // are found but tvResetLyric is missing, the message ends in package:id/tvResetLyric.
    missingId: {
      id = R.id.tvSearchLyric;
      AppCompatTextView tvSearchLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLyric == null) {
        break missingId;
      }

      id = R.id.tvAddLocalLyric;
      AppCompatTextView tvAddLocalLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocalLyric == null) {
        break missingId;
      }

      id = R.id.tvResetLyric;
      AppCompatTextView tvResetLyric = ViewBindings.findChildViewById(rootView, id);
      if (tvResetLyric == null) {
        break missingId;
      }

      return new BottomSheetLyricOptionBinding((LinearLayoutCompat) rootView, tvSearchLyric, tvAddLocalLyric, tvResetLyric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
