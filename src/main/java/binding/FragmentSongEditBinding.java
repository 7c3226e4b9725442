/*
 * Holds typed references to the eight child views of the fragment_song_edit layout, four of them
 * AppCompatEditText fields. inflate creates the view tree and forwards its root to bind, which
 * finds each child by ID and calls the private constructor only when none is missing. The fields
 * are final, so an instance always reflects the views found at bind time.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

/** Binding of R.layout.fragment_song_edit. */
public final class FragmentSongEditBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView imvThumb;

  @NonNull
  public final AppCompatEditText edtSongName;

  @NonNull
  public final AppCompatEditText edtNameAlbum;

  @NonNull
  public final AppCompatEditText edtNameArtist;

  @NonNull
  public final AppCompatEditText edtNameGenre;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final AppCompatTextView btnDone;

  /**
   * The four AppCompatEditText parameters sit next to each other, so their order must match the
   * arguments in bind or the fields would point at the wrong inputs.
   */
  private FragmentSongEditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView imvThumb, @NonNull AppCompatEditText edtSongName, @NonNull AppCompatEditText edtNameAlbum, @NonNull AppCompatEditText edtNameArtist, @NonNull AppCompatEditText edtNameGenre, @NonNull AppCompatTextView tvWarning, @NonNull AppCompatTextView btnDone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imvThumb = imvThumb;
    this.edtSongName = edtSongName;
    this.edtNameAlbum = edtNameAlbum;
    this.edtNameArtist = edtNameArtist;
    this.edtNameGenre = edtNameGenre;
    this.tvWarning = tvWarning;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes do not become layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; the root is added to parent afterwards only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_song_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first stores its ID in id, so leaving this block by break carries the ID of the
    // first absent view to the error path; if edtNameAlbum is missing, id is R.id.edtNameAlbum and
    // the four lookups after it never run.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imvThumb;
      AppCompatImageView imvThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvThumb == null) {
        break missingId;
      }

      id = R.id.edtSongName;
      AppCompatEditText edtSongName = ViewBindings.findChildViewById(rootView, id);
      if (edtSongName == null) {
        break missingId;
      }

      id = R.id.edtNameAlbum;
      AppCompatEditText edtNameAlbum = ViewBindings.findChildViewById(rootView, id);
      if (edtNameAlbum == null) {
        break missingId;
      }

      id = R.id.edtNameArtist;
      AppCompatEditText edtNameArtist = ViewBindings.findChildViewById(rootView, id);
      if (edtNameArtist == null) {
        break missingId;
      }

      id = R.id.edtNameGenre;
      AppCompatEditText edtNameGenre = ViewBindings.findChildViewById(rootView, id);
      if (edtNameGenre == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSongEditBinding((ConstraintLayout) rootView, toolbar, imvThumb, edtSongName, edtNameAlbum, edtNameArtist, edtNameGenre, tvWarning, btnDone);
    }
    // The ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
