/*
 * Wraps the bottom_sheet_timer_remaining layout: a LinearLayoutCompat root with a close image, a
 * remainingTime text view and two text buttons. inflate builds the tree and passes the root to
 * bind. bind fetches the four children by id in order and throws on the first absent one. The
 * holder's fields are therefore always non-null and fixed to the tree that was bound.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.bottom_sheet_timer_remaining. */
public final class BottomSheetTimerRemainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * remainingTime is only a reference to the text view; nothing here computes or updates the text
   * it shows.
   */
  @NonNull
  public final AppCompatTextView remainingTime;

  @NonNull
  public final AppCompatTextView btnEnd;

  @NonNull
  public final AppCompatTextView btnReset;

  /**
   * Private, so only bind creates instances, after confirming all four child views exist.
   */
  private BottomSheetTimerRemainingBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView remainingTime, @NonNull AppCompatTextView btnEnd, @NonNull AppCompatTextView btnReset) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.remainingTime = remainingTime;
    this.btnEnd = btnEnd;
    this.btnReset = btnReset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTimerRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTimerRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when requested, so the inflated root itself is returned and handed to
    // bind. A provided parent contributes layout params only.
    View root = inflater.inflate(R.layout.bottom_sheet_timer_remaining, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimerRemainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is btnClose, remainingTime, btnEnd, btnReset. The first miss breaks out with id set to
    // that view, so a layout lacking both btnEnd and btnReset reports btnEnd.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      AppCompatTextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.btnEnd;
      AppCompatTextView btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new BottomSheetTimerRemainingBinding((LinearLayoutCompat) rootView, btnClose, remainingTime, btnEnd, btnReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
