/*
 * Binds the fragment_artist_detail layout. Its CoordinatorLayout root holds twelve required views:
 * an app bar, a collapsing toolbar layout, a toolbar, two images, three text views, two
 * ConstraintLayouts and two RecyclerViews. inflate creates the tree and passes its root to bind.
 * bind looks each id up in declaration order, stops at the first one missing and throws naming it.
 * Only when all twelve are found does it build the holder, whose final fields then stay pointed at
 * that one tree.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.music.mp3.audio.musicplayer.R;

/**
 * Each public field is non-null, because bind refuses to construct a holder when any lookup fails.
 */
public final class FragmentArtistDetailBinding implements ViewBinding {
    /**
     * Held as CoordinatorLayout, the type getRoot returns, so coordinator-specific API is
     * available without a cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * appBarLayout, collapsingAppBarLayout and toolbar are found by id anywhere beneath the root,
     * so how deeply they nest in the layout does not affect binding.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingAppBarLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatImageView imvBgAlbum;

    @NonNull
    public final ShapeableImageView imvThumb;

    @NonNull
    public final AppCompatTextView tvArtistName;

    @NonNull
    public final AppCompatTextView tvCountAlbum;

    @NonNull
    public final AppCompatTextView tvCountSong;

    /**
     * csPlayAll and csPlayShuffle are plain ConstraintLayouts; this binding attaches no click
     * listeners to them, so the code using the holder must do so.
     */
    @NonNull
    public final ConstraintLayout csPlayAll;

    @NonNull
    public final ConstraintLayout csPlayShuffle;

    /**
     * Two RecyclerViews are held side by side, and neither gets an adapter or layout manager here.
     */
    @NonNull
    public final RecyclerView rcvArtistAlbum;

    @NonNull
    public final RecyclerView rcvSongs;

    /**
     * Thirteen positional arguments with repeated types (three text views, two ConstraintLayouts,
     * two RecyclerViews). Their order must match the call at the end of bind, or same-typed fields
     * would swap silently.
     */
    private FragmentArtistDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingAppBarLayout, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView imvBgAlbum, @NonNull ShapeableImageView imvThumb, @NonNull AppCompatTextView tvArtistName, @NonNull AppCompatTextView tvCountAlbum, @NonNull AppCompatTextView tvCountSong, @NonNull ConstraintLayout csPlayAll, @NonNull ConstraintLayout csPlayShuffle, @NonNull RecyclerView rcvArtistAlbum, @NonNull RecyclerView rcvSongs) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingAppBarLayout = collapsingAppBarLayout;
        this.toolbar = toolbar;
        this.imvBgAlbum = imvBgAlbum;
        this.imvThumb = imvThumb;
        this.tvArtistName = tvArtistName;
        this.tvCountAlbum = tvCountAlbum;
        this.tvCountSong = tvCountSong;
        this.csPlayAll = csPlayAll;
        this.csPlayShuffle = csPlayShuffle;
        this.rcvArtistAlbum = rcvArtistAlbum;
        this.rcvSongs = rcvSongs;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is detached and sized only by the layout's own attributes
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so that LayoutInflater returns this CoordinatorLayout instead
        // of the parent. Any attaching is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_artist_detail, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArtistDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Checks run from appBarLayout to rcvSongs. For example, if toolbar and rcvSongs are both
        // missing, the exception names toolbar and the remaining nine lookups are skipped.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the subtrees under the root for this id and returns null
            // when none matches. If the id appears more than once, only one of those views is
            // bound.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingAppBarLayout;
            CollapsingToolbarLayout collapsingAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingAppBarLayout == null) {
                break missingId;
            }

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

            id = R.id.imvThumb;
            ShapeableImageView imvThumb = ViewBindings.findChildViewById(rootView, id);
            if (imvThumb == null) {
                break missingId;
            }

            id = R.id.tvArtistName;
            AppCompatTextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
            if (tvArtistName == null) {
                break missingId;
            }

            id = R.id.tvCountAlbum;
            AppCompatTextView tvCountAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvCountAlbum == null) {
                break missingId;
            }

            id = R.id.tvCountSong;
            AppCompatTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
            if (tvCountSong == null) {
                break missingId;
            }

            id = R.id.csPlayAll;
            ConstraintLayout csPlayAll = ViewBindings.findChildViewById(rootView, id);
            if (csPlayAll == null) {
                break missingId;
            }

            id = R.id.csPlayShuffle;
            ConstraintLayout csPlayShuffle = ViewBindings.findChildViewById(rootView, id);
            if (csPlayShuffle == null) {
                break missingId;
            }

            id = R.id.rcvArtistAlbum;
            RecyclerView rcvArtistAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rcvArtistAlbum == null) {
                break missingId;
            }

            id = R.id.rcvSongs;
            RecyclerView rcvSongs = ViewBindings.findChildViewById(rootView, id);
            if (rcvSongs == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, so a layout whose root is another type throws
            // ClassCastException here.
            return new FragmentArtistDetailBinding((CoordinatorLayout) rootView, appBarLayout, collapsingAppBarLayout, toolbar, imvBgAlbum, imvThumb, tvArtistName, tvCountAlbum, tvCountSong, csPlayAll, csPlayShuffle, rcvArtistAlbum, rcvSongs);
        }
        // The failing id is turned into its full resource name, so the exception shows which view
        // is missing rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
