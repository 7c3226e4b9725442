/*
 * Wraps the fragment_language layout, exposing its toolbar, language list and done text view as
 * public final fields. An instance is built by inflate and then bind, which resolves each child by
 * id and refuses to build the object if any is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_language. */
public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final AppCompatTextView btnDone;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView rcvLanguage, @NonNull AppCompatTextView btnDone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rcvLanguage = rcvLanguage;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // R.id constants are shared by name across layouts, so this is the same toolbar id used by
      // other bindings; the lookup still searches only under this root.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout matches the declared return type of getRoot.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, toolbar, rcvLanguage, btnDone);
    }
    // id still holds whichever of the three lookups failed first, for example R.id.btnDone when
    // only the done view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
