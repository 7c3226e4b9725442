/*
 * Gives typed access to the sixteen child views of the fragment_playlist_option_detail layout,
 * whose root is a CoordinatorLayout. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind. Both routes end in bind, which looks up every
 * child by ID in a fixed order and constructs the binding only when all are present. Instances are
 * immutable holders: the fields are final, non-null by contract, and the class adds no behavior
 * beyond getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

public final class FragmentPlaylistOptionDetailBinding implements ViewBinding {
    /**
     * The root is typed as CoordinatorLayout because bind casts the view it receives to that
     * class; passing any other root type ends in ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingAppBarLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatImageView imvBgAlbum;

    @NonNull
    public final AppCompatImageView imvPlaylistType;

    @NonNull
    public final AppCompatTextView tvPlaylist;

    @NonNull
    public final AppCompatTextView tvCountSong;

    @NonNull
    public final AppCompatImageView imvSearch;

    @NonNull
    public final AppCompatImageView imvOption;

    @NonNull
    public final ConstraintLayout csPlay;

    @NonNull
    public final ConstraintLayout csShuffle;

    @NonNull
    public final AppCompatTextView btnAddSong;

    @NonNull
    public final AppCompatImageView imvAddSong;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final LinearLayoutCompat llNotEmpty;

    @NonNull
    public final RecyclerView rcvPlaylistDetail;

    /**
     * Private, so bind is the only way to obtain an instance, and bind calls it only after every
     * lookup has returned non-null.
     */
    private FragmentPlaylistOptionDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingAppBarLayout, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView imvBgAlbum, @NonNull AppCompatImageView imvPlaylistType, @NonNull AppCompatTextView tvPlaylist, @NonNull AppCompatTextView tvCountSong, @NonNull AppCompatImageView imvSearch, @NonNull AppCompatImageView imvOption, @NonNull ConstraintLayout csPlay, @NonNull ConstraintLayout csShuffle, @NonNull AppCompatTextView btnAddSong, @NonNull AppCompatImageView imvAddSong, @NonNull ConstraintLayout clEmpty, @NonNull LinearLayoutCompat llNotEmpty, @NonNull RecyclerView rcvPlaylistDetail) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingAppBarLayout = collapsingAppBarLayout;
        this.toolbar = toolbar;
        this.imvBgAlbum = imvBgAlbum;
        this.imvPlaylistType = imvPlaylistType;
        this.tvPlaylist = tvPlaylist;
        this.tvCountSong = tvCountSong;
        this.imvSearch = imvSearch;
        this.imvOption = imvOption;
        this.csPlay = csPlay;
        this.csShuffle = csShuffle;
        this.btnAddSong = btnAddSong;
        this.imvAddSong = imvAddSong;
        this.clEmpty = clEmpty;
        this.llNotEmpty = llNotEmpty;
        this.rcvPlaylistDetail = rcvPlaylistDetail;
    }

    /**
     * Returns the exact root view given to bind; the sixteen fields all point at views found
     * inside it.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so layout_ attributes on the layout's root element are not resolved
     * into layout parameters; the three-argument form with a parent keeps them.
     */
    @NonNull
    public static FragmentPlaylistOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaylistOptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so the inflater only borrows parent for layout
        // parameters; attaching is done explicitly below, which requires parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_playlist_option_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing the root has already
        // been added to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentPlaylistOptionDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below with id
        // still set to the ID it was searching for.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById infers its return type from this variable, so a view with this ID
            // but a different class fails with ClassCastException here rather than returning null.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingAppBarLayout;
            CollapsingToolbarLayout collapsingAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingAppBarLayout == null) {
                break missingId;
            }

            // Lookups stop at the first miss: if toolbar is absent, id keeps R.id.toolbar and none
            // of the thirteen later views are searched, so the message names only that one ID.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.imvBgAlbum;
            AppCompatImageView imvBgAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imvBgAlbum == null) {
                break missingId;
            }

            id = R.id.imvPlaylistType;
            AppCompatImageView imvPlaylistType = ViewBindings.findChildViewById(rootView, id);
            if (imvPlaylistType == null) {
                break missingId;
            }

            id = R.id.tvPlaylist;
            AppCompatTextView tvPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylist == null) {
                break missingId;
            }

            id = R.id.tvCountSong;
            AppCompatTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
            if (tvCountSong == null) {
                break missingId;
            }

            id = R.id.imvSearch;
            AppCompatImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
            if (imvSearch == null) {
                break missingId;
            }

            id = R.id.imvOption;
            AppCompatImageView imvOption = ViewBindings.findChildViewById(rootView, id);
            if (imvOption == null) {
                break missingId;
            }

            id = R.id.csPlay;
            ConstraintLayout csPlay = ViewBindings.findChildViewById(rootView, id);
            if (csPlay == null) {
                break missingId;
            }

            id = R.id.csShuffle;
            ConstraintLayout csShuffle = ViewBindings.findChildViewById(rootView, id);
            if (csShuffle == null) {
                break missingId;
            }

            id = R.id.btnAddSong;
            AppCompatTextView btnAddSong = ViewBindings.findChildViewById(rootView, id);
            if (btnAddSong == null) {
                break missingId;
            }

            id = R.id.imvAddSong;
            AppCompatImageView imvAddSong = ViewBindings.findChildViewById(rootView, id);
            if (imvAddSong == null) {
                break missingId;
            }

            id = R.id.clEmpty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.llNotEmpty;
            LinearLayoutCompat llNotEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llNotEmpty == null) {
                break missingId;
            }

            id = R.id.rcvPlaylistDetail;
            RecyclerView rcvPlaylistDetail = ViewBindings.findChildViewById(rootView, id);
            if (rcvPlaylistDetail == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the arguments follow the
            // constructor's parameter order, and swapping two of the same type, such as csPlay and
            // csShuffle, would compile but bind the wrong views.
            return new FragmentPlaylistOptionDetailBinding((CoordinatorLayout) rootView, appBarLayout, collapsingAppBarLayout, toolbar, imvBgAlbum, imvPlaylistType, tvPlaylist, tvCountSong, imvSearch, imvOption, csPlay, csShuffle, btnAddSong, imvAddSong, clEmpty, llNotEmpty, rcvPlaylistDetail);
        }
        // Converts the integer ID to its resource name so the message identifies the view, for
        // example a name ending in id/toolbar for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
