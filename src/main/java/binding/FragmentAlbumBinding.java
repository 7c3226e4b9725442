/*
 * Binds the fragment_album layout. Its ConstraintLayout root holds a count text view, a nested
 * ConstraintLayout named clEmpty and a RecyclerView. inflate creates the tree and passes it to
 * bind, which finds all three by id and throws if any is missing. The holder only keeps
 * references: it sets no text, adapter or layout manager, so the code using it must configure the
 * RecyclerView itself.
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
import com.music.mp3.audio.musicplayer.R;

public final class FragmentAlbumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCountAlbum;

    /**
     * clEmpty is a ConstraintLayout nested inside the root, distinct from the root returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout clEmpty;

    /**
     * Bound as the RecyclerView found under this id; it has no adapter or layout manager set here.
     */
    @NonNull
    public final RecyclerView rcvAlbum;

    /**
     * Private, so instances come only from bind, and all three child fields are non-null.
     */
    private FragmentAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCountAlbum, @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView rcvAlbum) {
        this.rootView = rootView;
        this.tvCountAlbum = tvCountAlbum;
        this.clEmpty = clEmpty;
        this.rcvAlbum = rcvAlbum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the inflated root is returned for bind instead of the parent; a
        // non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_album, parent, false);
        // true with a null parent reaches addView on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run tvCountAlbum, clEmpty, rcvAlbum. The first one absent exits the block, and
        // its id becomes the one named in the exception.
        missingId: {
            id = R.id.tvCountAlbum;
            AppCompatTextView tvCountAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvCountAlbum == null) {
                break missingId;
            }

            id = R.id.clEmpty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.rcvAlbum;
            RecyclerView rcvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rcvAlbum == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentAlbumBinding((ConstraintLayout) rootView, tvCountAlbum, clEmpty, rcvAlbum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
