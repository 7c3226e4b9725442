/*
 * Binds the dialog_import_lyric layout, a LinearLayoutCompat root with one editable text field and
 * two text buttons, and exposes them as final fields. Both inflate paths finish in bind. bind
 * fetches the three children by id and throws with the missing id's name if any is absent, so a
 * returned holder always carries all three.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.dialog_import_lyric. */
public final class DialogImportLyricBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * An AppCompatEditText, so its text is read through getText, which returns an Editable; the
   * binding itself never reads or clears it.
   */
  @NonNull
  public final AppCompatEditText edtLyric;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnImport;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private DialogImportLyricBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText edtLyric, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnImport) {
    this.rootView = rootView;
    this.edtLyric = edtLyric;
    this.btnCancel = btnCancel;
    this.btnImport = btnImport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportLyricBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and carries no parent-derived layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return this root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_import_lyric, parent, false);
    // Attaching requires parent to be non-null; a null parent with attachToParent true throws
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportLyricBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // edtLyric is checked first, so a layout missing it fails with edtLyric's name even if the
    // buttons are also missing.
    missingId: {
      id = R.id.edtLyric;
      AppCompatEditText edtLyric = ViewBindings.findChildViewById(rootView, id);
      if (edtLyric == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnImport;
      AppCompatTextView btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DialogImportLyricBinding((LinearLayoutCompat) rootView, edtLyric, btnCancel, btnImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
