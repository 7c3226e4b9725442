/*
 * Binds the bottom_sheet_timer layout. Its LinearLayoutCompat root holds a TimePickerView, four
 * text views and two text buttons, each kept as a final non-null field. inflate produces the tree
 * and delegates to bind. bind checks all seven ids in declaration order and throws on the first
 * one missing, so a holder only ever exists with every field set.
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
import com.music.mp3.audio.musicplayer.widget.TimePickerView;

/** Binding of R.layout.bottom_sheet_timer. */
public final class BottomSheetTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the app's own TimePickerView, so the view with this id in the layout must be that
   * class or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TimePickerView timeSleepPicker;

  /**
   * tv15min, tv30min, tv45min and tv60min share one type and differ only by id. bind assigns each
   * from its own id, so a duplicated id in the layout would make two fields point at one view.
   */
  @NonNull
  public final AppCompatTextView tv15min;

  @NonNull
  public final AppCompatTextView tv30min;

  @NonNull
  public final AppCompatTextView tv45min;

  @NonNull
  public final AppCompatTextView tv60min;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnStart;

  /**
   * Called only from bind, with arguments in the same order as the fields. Swapping two of the
   * same-typed text views would compile but bind the wrong widgets.
   */
  private BottomSheetTimerBinding(@NonNull LinearLayoutCompat rootView, @NonNull TimePickerView timeSleepPicker, @NonNull AppCompatTextView tv15min, @NonNull AppCompatTextView tv30min, @NonNull AppCompatTextView tv45min, @NonNull AppCompatTextView tv60min, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnStart) {
    this.rootView = rootView;
    this.timeSleepPicker = timeSleepPicker;
    this.tv15min = tv15min;
    this.tv30min = tv30min;
    this.tv45min = tv45min;
    this.tv60min = tv60min;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is detached and uses only the layout's own attributes for sizing
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the new root and not the parent. A non-null
    // parent is used only to generate layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_timer, parent, false);
    // The manual addView needs parent to be non-null; true with null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing timeSleepPicker is reported before any of the text views are checked, since each
    // miss exits the block immediately with id set to that lookup.
    missingId: {
      id = R.id.timeSleepPicker;
      TimePickerView timeSleepPicker = ViewBindings.findChildViewById(rootView, id);
      if (timeSleepPicker == null) {
        break missingId;
      }

      id = R.id.tv15min;
      AppCompatTextView tv15min = ViewBindings.findChildViewById(rootView, id);
      if (tv15min == null) {
        break missingId;
      }

      id = R.id.tv30min;
      AppCompatTextView tv30min = ViewBindings.findChildViewById(rootView, id);
      if (tv30min == null) {
        break missingId;
      }

      id = R.id.tv45min;
      AppCompatTextView tv45min = ViewBindings.findChildViewById(rootView, id);
      if (tv45min == null) {
        break missingId;
      }

      id = R.id.tv60min;
      AppCompatTextView tv60min = ViewBindings.findChildViewById(rootView, id);
      if (tv60min == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStart;
      AppCompatTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new BottomSheetTimerBinding((LinearLayoutCompat) rootView, timeSleepPicker, tv15min, tv30min, tv45min, tv60min, btnCancel, btnStart);
    }
    // The failing id is converted to its resource name, so the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
