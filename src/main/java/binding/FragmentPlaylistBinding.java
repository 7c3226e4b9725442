/*
 * Connects the views of the fragment_playlist layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind, which finds the four child views by ID before
 * calling the private constructor, so every instance holds a complete set of non-null references.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

public final class FragmentPlaylistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imvFilter;

    @NonNull
    public final ConstraintLayout lytAddNewPlaylist;

    @NonNull
    public final RecyclerView rvPlaylistOption;

    @NonNull
    public final RecyclerView rvPlaylist;

    private FragmentPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imvFilter, @NonNull ConstraintLayout lytAddNewPlaylist, @NonNull RecyclerView rvPlaylistOption, @NonNull RecyclerView rvPlaylist) {
        this.rootView = rootView;
        this.imvFilter = imvFilter;
        this.lytAddNewPlaylist = lytAddNewPlaylist;
        this.rvPlaylistOption = rvPlaylistOption;
        this.rvPlaylist = rvPlaylist;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout parameters for the
        // root, while the addView below does the attaching; a true attachToParent with a null
        // parent fails there with NullPointerException.
        View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaylistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup writes its ID into id before searching, so a break leaves id naming the
        // first missing view; if imvFilter is found but lytAddNewPlaylist is not, id holds
        // R.id.lytAddNewPlaylist and the two RecyclerView lookups never run.
        missingId: {
            id = R.id.imvFilter;
            AppCompatImageView imvFilter = ViewBindings.findChildViewById(rootView, id);
            if (imvFilter == null) {
                break missingId;
            }

            id = R.id.lytAddNewPlaylist;
            ConstraintLayout lytAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (lytAddNewPlaylist == null) {
                break missingId;
            }

            id = R.id.rvPlaylistOption;
            RecyclerView rvPlaylistOption = ViewBindings.findChildViewById(rootView, id);
            if (rvPlaylistOption == null) {
                break missingId;
            }

            id = R.id.rvPlaylist;
            RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (rvPlaylist == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // all four children were found.
            return new FragmentPlaylistBinding((ConstraintLayout) rootView, imvFilter, lytAddNewPlaylist, rvPlaylistOption, rvPlaylist);
        }
        // getResourceName turns the numeric ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
