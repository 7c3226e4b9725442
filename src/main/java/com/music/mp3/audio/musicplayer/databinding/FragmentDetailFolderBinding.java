/*
 * Holds typed references to a ConstraintLayout root and six child views of the
 * fragment_detail_folder layout: a toolbar, a text view, an image view, two ConstraintLayout
 * containers and a RecyclerView. inflate builds the layout and passes its root to bind, which can
 * also wrap a view inflated elsewhere. bind finds the children by ID in field order and returns a
 * binding only when all six are present. Otherwise it throws, naming the first ID that was not
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

public final class FragmentDetailFolderBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind stores the view it was given, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of six public final child references; bind has checked each for null before the
     * constructor runs.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvCountSong;

    @NonNull
    public final AppCompatImageView imvCheck;

    /**
     * csPlay and csShuffle are ConstraintLayout containers looked up by ID below the root; neither
     * is rootView itself.
     */
    @NonNull
    public final ConstraintLayout csPlay;

    @NonNull
    public final ConstraintLayout csShuffle;

    @NonNull
    public final RecyclerView rcvSongs;

    /**
     * Private, so bind is the only way to build an instance.
     */
    private FragmentDetailFolderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvCountSong, @NonNull AppCompatImageView imvCheck, @NonNull ConstraintLayout csPlay, @NonNull ConstraintLayout csShuffle, @NonNull RecyclerView rcvSongs) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvCountSong = tvCountSong;
        this.imvCheck = imvCheck;
        this.csPlay = csPlay;
        this.csShuffle = csShuffle;
        this.rcvSongs = rcvSongs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's own root rather than parent, which bind then
        // casts.
        View root = inflater.inflate(R.layout.fragment_detail_folder, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailFolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A null lookup breaks out here with id naming the missing view; the block otherwise ends
        // only by returning.
        missingId: {
            id = R.id.toolbar;
            // The search covers rootView's descendants, so nesting does not matter; the result is
            // cast to MaterialToolbar on assignment.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCountSong;
            AppCompatTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
            if (tvCountSong == null) {
                break missingId;
            }

            id = R.id.imvCheck;
            AppCompatImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
            if (imvCheck == null) {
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

            id = R.id.rcvSongs;
            RecyclerView rcvSongs = ViewBindings.findChildViewById(rootView, id);
            if (rcvSongs == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; throws ClassCastException if rootView is
            // not a ConstraintLayout.
            return new FragmentDetailFolderBinding((ConstraintLayout) rootView, toolbar, tvCountSong, imvCheck, csPlay, csShuffle, rcvSongs);
        }
        // For example, if imvCheck is missing, toolbar and tvCountSong were found, csPlay,
        // csShuffle and rcvSongs are never looked up, and the message names imvCheck.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
