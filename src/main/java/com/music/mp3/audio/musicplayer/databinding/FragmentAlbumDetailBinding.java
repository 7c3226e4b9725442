/*
 * Holds typed references to a CoordinatorLayout root and eleven child views of the
 * fragment_album_detail layout. These are app bar and toolbar views, two images, three text views,
 * two ConstraintLayout containers and a RecyclerView. inflate builds the layout and passes its
 * root to bind; bind can also wrap a view inflated elsewhere. bind finds the children by ID in
 * field order and returns a binding only when all eleven exist. Otherwise it throws, naming the
 * first ID that is missing.
 */
package com.music.mp3.audio.musicplayer.databinding;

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

public final class FragmentAlbumDetailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as CoordinatorLayout because bind casts the root view to
     * that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * First of eleven public final child references; none is null on a built binding, since bind
     * checks each before calling the constructor.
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
    public final ShapeableImageView imvAlbum;

    @NonNull
    public final AppCompatTextView tvAlbumName;

    @NonNull
    public final AppCompatTextView tvArtist;

    @NonNull
    public final AppCompatTextView tvCountSong;

    /**
     * csPlay and csShuffle are ConstraintLayout containers found by ID like any other view; the
     * binding does not hold their children.
     */
    @NonNull
    public final ConstraintLayout csPlay;

    @NonNull
    public final ConstraintLayout csShuffle;

    @NonNull
    public final RecyclerView rcvAlbumDetail;

    /**
     * Private, so each instance passes through bind's lookups first.
     */
    private FragmentAlbumDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingAppBarLayout, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView imvBgAlbum, @NonNull ShapeableImageView imvAlbum, @NonNull AppCompatTextView tvAlbumName, @NonNull AppCompatTextView tvArtist, @NonNull AppCompatTextView tvCountSong, @NonNull ConstraintLayout csPlay, @NonNull ConstraintLayout csShuffle, @NonNull RecyclerView rcvAlbumDetail) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingAppBarLayout = collapsingAppBarLayout;
        this.toolbar = toolbar;
        this.imvBgAlbum = imvBgAlbum;
        this.imvAlbum = imvAlbum;
        this.tvAlbumName = tvAlbumName;
        this.tvArtist = tvArtist;
        this.tvCountSong = tvCountSong;
        this.csPlay = csPlay;
        this.csShuffle = csShuffle;
        this.rcvAlbumDetail = rcvAlbumDetail;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root itself, which is what bind casts; attaching
        // is handled below.
        View root = inflater.inflate(R.layout.fragment_album_detail, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each null lookup breaks out here with id naming the view not found; only a return leaves
        // the block otherwise.
        missingId: {
            id = R.id.appBarLayout;
            // Lookups search rootView's descendants, so a view nested inside another bound view,
            // at any depth, is still found.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingAppBarLayout;
            // The result is cast to CollapsingToolbarLayout on assignment; a different view class
            // under this ID throws ClassCastException instead of breaking out.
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

            id = R.id.imvAlbum;
            ShapeableImageView imvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imvAlbum == null) {
                break missingId;
            }

            id = R.id.tvAlbumName;
            AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = R.id.tvArtist;
            AppCompatTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.tvCountSong;
            AppCompatTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
            if (tvCountSong == null) {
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

            id = R.id.rcvAlbumDetail;
            // Last of the eleven lookups; the RecyclerView is only found here, not configured.
            RecyclerView rcvAlbumDetail = ViewBindings.findChildViewById(rootView, id);
            if (rcvAlbumDetail == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a CoordinatorLayout.
            return new FragmentAlbumDetailBinding((CoordinatorLayout) rootView, appBarLayout, collapsingAppBarLayout, toolbar, imvBgAlbum, imvAlbum, tvAlbumName, tvArtist, tvCountSong, csPlay, csShuffle, rcvAlbumDetail);
        }
        // For example, if csShuffle is missing, the nine views before it were found,
        // rcvAlbumDetail is never looked up, and the message names csShuffle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
