/*
 * Maps the eight child views of the fragment_select_song_folder_detail layout onto final, typed
 * fields. inflate passes the new root to bind, and bind can also be called directly with a root
 * inflated elsewhere. bind checks every view in a fixed order and either returns a complete
 * binding or throws, so code holding an instance can use each field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

public final class FragmentSelectSongFolderDetailBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout to match the cast in bind, and getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvCountSongs;

    @NonNull
    public final AppCompatImageView imvSelectAll;

    @NonNull
    public final LinearLayoutCompat llOption;

    @NonNull
    public final AppCompatTextView tvPlay;

    @NonNull
    public final AppCompatTextView tvAddToPlaylist;

    @NonNull
    public final AppCompatTextView tvDelete;

    @NonNull
    public final RecyclerView rcvSearch;

    /**
     * Only bind calls this, and only once every lookup has produced a view; four parameters share
     * the AppCompatTextView type, so their order matters.
     */
    private FragmentSelectSongFolderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvCountSongs, @NonNull AppCompatImageView imvSelectAll, @NonNull LinearLayoutCompat llOption, @NonNull AppCompatTextView tvPlay, @NonNull AppCompatTextView tvAddToPlaylist, @NonNull AppCompatTextView tvDelete, @NonNull RecyclerView rcvSearch) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvCountSongs = tvCountSongs;
        this.imvSelectAll = imvSelectAll;
        this.llOption = llOption;
        this.tvPlay = tvPlay;
        this.tvAddToPlaylist = tvAddToPlaylist;
        this.tvDelete = tvDelete;
        this.rcvSearch = rcvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectSongFolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means layout_ attributes on the layout's root element are dropped; passing
        // a parent through the other overload keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectSongFolderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false uses parent only for layout parameters; attachment
        // happens explicitly below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_song_folder_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind runs after addView, a missing view throws only after the root has already
        // been attached to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSelectSongFolderDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each search, so the break path reports the first view that could not be
        // found; with tvPlay missing, id is R.id.tvPlay and the last three lookups are skipped.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCountSongs;
            AppCompatTextView tvCountSongs = ViewBindings.findChildViewById(rootView, id);
            if (tvCountSongs == null) {
                break missingId;
            }

            id = R.id.imvSelectAll;
            AppCompatImageView imvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (imvSelectAll == null) {
                break missingId;
            }

            id = R.id.llOption;
            LinearLayoutCompat llOption = ViewBindings.findChildViewById(rootView, id);
            if (llOption == null) {
                break missingId;
            }

            id = R.id.tvPlay;
            AppCompatTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tvAddToPlaylist;
            AppCompatTextView tvAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (tvAddToPlaylist == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.rcvSearch;
            RecyclerView rcvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rcvSearch == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind was given a view that is not a
            // ConstraintLayout.
            return new FragmentSelectSongFolderDetailBinding((ConstraintLayout) rootView, toolbar, tvCountSongs, imvSelectAll, llOption, tvPlay, tvAddToPlaylist, tvDelete, rcvSearch);
        }
        // getResourceName gives the full name of the missing ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
