/*
 * Builds and holds typed references to the thirteen child views of the fragment_scan_music layout,
 * including a Lottie animation view and three RecyclerViews. Both inflate methods end in bind,
 * which resolves each view by ID in declaration order and only then calls the private constructor.
 * A missing view aborts with an exception instead of producing a partly filled binding. The class
 * keeps no state besides these final fields and the root, and nothing here changes them after
 * construction.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_scan_music. */
public final class FragmentScanMusicBinding implements ViewBinding {
  /**
   * Stored with the ConstraintLayout type that bind casts the root to, so getRoot can return it
   * without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat llOption;

  @NonNull
  public final RecyclerView rcvDuration;

  @NonNull
  public final RecyclerView rcvSize;

  @NonNull
  public final RecyclerView rcvFormat;

  @NonNull
  public final AppCompatTextView btnScan;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final AppCompatTextView tvScanning;

  @NonNull
  public final AppCompatTextView tvProcess;

  @NonNull
  public final AppCompatTextView tvPath;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView btnDone;

  /**
   * Assigns each argument to the field of the same name; bind must pass them in this exact order
   * because several parameters share a type.
   */
  private FragmentScanMusicBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LinearLayoutCompat llOption, @NonNull RecyclerView rcvDuration, @NonNull RecyclerView rcvSize, @NonNull RecyclerView rcvFormat, @NonNull AppCompatTextView btnScan, @NonNull LinearLayoutCompat llStatus, @NonNull LottieAnimationView animLoading, @NonNull AppCompatTextView tvScanning, @NonNull AppCompatTextView tvProcess, @NonNull AppCompatTextView tvPath, @NonNull AppCompatTextView tvDone, @NonNull AppCompatTextView btnDone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llOption = llOption;
    this.rcvDuration = rcvDuration;
    this.rcvSize = rcvSize;
    this.rcvFormat = rcvFormat;
    this.btnScan = btnScan;
    this.llStatus = llStatus;
    this.animLoading = animLoading;
    this.tvScanning = tvScanning;
    this.tvProcess = tvProcess;
    this.tvPath = tvPath;
    this.tvDone = tvDone;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores layout_ attributes on the layout's root element; the
    // three-argument overload with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the explicit addView below attaches the root
    // and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_scan_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID in id before the lookup, so breaking out of this block leaves id
    // pointing at the first missing view; if rcvSize is absent, id equals R.id.rcvSize and
    // rcvFormat onward are never searched.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayoutCompat llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.rcvDuration;
      RecyclerView rcvDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcvDuration == null) {
        break missingId;
      }

      id = R.id.rcvSize;
      RecyclerView rcvSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvSize == null) {
        break missingId;
      }

      id = R.id.rcvFormat;
      RecyclerView rcvFormat = ViewBindings.findChildViewById(rootView, id);
      if (rcvFormat == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppCompatTextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.animLoading;
      // The target type is inferred from the local variable, so a view with this ID that is not a
      // LottieAnimationView causes ClassCastException rather than the missing-view path.
      LottieAnimationView animLoading = ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.tvScanning;
      AppCompatTextView tvScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvScanning == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      AppCompatTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvPath;
      AppCompatTextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even after all thirteen children were found.
      return new FragmentScanMusicBinding((ConstraintLayout) rootView, toolbar, llOption, rcvDuration, rcvSize, rcvFormat, btnScan, llStatus, animLoading, tvScanning, tvProcess, tvPath, tvDone, btnDone);
    }
    // The numeric ID is translated to its resource name so the thrown message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
