/*
 * Binds the three NumberPickerView pickers of view_sleep_timer_pick, which is inflated straight
 * into an existing parent. Because the layout is merged into that parent, the parent itself
 * becomes the binding's root. bind then searches the parent for the pickers by id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.view_sleep_timer_pick (a merge layout): the hour, minute and second pickers. */
public final class ViewSleepTimerPickBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPickerView thumbLayout;

  @NonNull
  public final NumberPickerView optionImage;

  @NonNull
  public final NumberPickerView thumbImage;

  private ViewSleepTimerPickBinding(@NonNull View rootView, @NonNull NumberPickerView thumbLayout,
      @NonNull NumberPickerView optionImage, @NonNull NumberPickerView thumbImage) {
    this.rootView = rootView;
    this.thumbLayout = thumbLayout;
    this.optionImage = optionImage;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSleepTimerPickBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected at once with a NullPointerException carrying "parent", since a
    // merged layout cannot be inflated without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, so parent is what gets
    // bound.
    inflater.inflate(R.layout.view_sleep_timer_pick, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSleepTimerPickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so a break reports the first absent picker, checked in the order
    // thumbLayout, optionImage, thumbImage.
    missingId: {
      id = R.id.thumbLayout;
      NumberPickerView thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.optionImage;
      NumberPickerView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      NumberPickerView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // No cast here: the root stays a plain View because it is whatever parent was given.
      return new ViewSleepTimerPickBinding(rootView, thumbLayout, optionImage, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
