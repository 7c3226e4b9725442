/*
 * Wraps the bottom_sheet_reset_lyric layout, a LinearLayoutCompat root holding two text views, and
 * exposes them as final fields. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up both children by id and throws if either is absent, so a returned holder
 * always has both references.
 */
package binding;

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

/** Binding of R.layout.bottom_sheet_reset_lyric. */
public final class BottomSheetResetLyricBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnResetLyric;

  /**
   * Private, so bind is the only way in, which keeps both button fields non-null.
   */
  private BottomSheetResetLyricBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnResetLyric) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResetLyric = btnResetLyric;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetResetLyricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetResetLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, comes back for bind. A non-null
    // parent only lends layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_reset_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetResetLyricBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnCancel is checked before btnResetLyric. If both are absent, the error names btnCancel,
    // because the first miss leaves the block at once.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnResetLyric;
      AppCompatTextView btnResetLyric = ViewBindings.findChildViewById(rootView, id);
      if (btnResetLyric == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new BottomSheetResetLyricBinding((LinearLayoutCompat) rootView, btnCancel, btnResetLyric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
