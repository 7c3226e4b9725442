/*
 * Holds typed references to the song list screen's views, among them a song count text, the
 * play-all and shuffle rows, an empty-state block and the RecyclerView of songs. inflate builds
 * R.layout.fragment_song and passes the root to bind. bind resolves seven children by ID in a
 * fixed order and builds the binding only when every one of them resolves. A missing child ends
 * bind with a NullPointerException that names it. The root itself is not looked up but cast to
 * ConstraintLayout.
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
import com.music.mp3.audio.musicplayer.R;

public final class FragmentSongBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCountSong;

    @NonNull
    public final ConstraintLayout csPlayAll;

    @NonNull
    public final ConstraintLayout csPlayShuffle;

    @NonNull
    public final AppCompatImageView imvCheck;

    @NonNull
    public final AppCompatTextView tvScanMusic;

    /**
     * bind requires this view just like the list below, so the layout must contain both at all
     * times; which one is visible is left to the caller.
     */
    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final RecyclerView rcvSongs;

    private FragmentSongBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCountSong, @NonNull ConstraintLayout csPlayAll, @NonNull ConstraintLayout csPlayShuffle, @NonNull AppCompatImageView imvCheck, @NonNull AppCompatTextView tvScanMusic, @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView rcvSongs) {
        this.rootView = rootView;
        this.tvCountSong = tvCountSong;
        this.csPlayAll = csPlayAll;
        this.csPlayShuffle = csPlayShuffle;
        this.imvCheck = imvCheck;
        this.tvScanMusic = tvScanMusic;
        this.clEmpty = clEmpty;
        this.rcvSongs = rcvSongs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that is not attached and has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching happens only through the explicit addView below;
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_song, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSongBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id tracks the lookup in progress; on break it holds the first ID that failed, in the
        // order tvCountSong through rcvSongs.
        missingId: {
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

            id = R.id.imvCheck;
            AppCompatImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
            if (imvCheck == null) {
                break missingId;
            }

            // The settings binding also looks up an ID named tvScanMusic, and each binding
            // searches only under its own root, so the two do not collide.
            id = R.id.tvScanMusic;
            AppCompatTextView tvScanMusic = ViewBindings.findChildViewById(rootView, id);
            if (tvScanMusic == null) {
                break missingId;
            }

            id = R.id.clEmpty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.rcvSongs;
            RecyclerView rcvSongs = ViewBindings.findChildViewById(rootView, id);
            if (rcvSongs == null) {
                break missingId;
            }

            // bind accepts only a ConstraintLayout root; any other type fails at this cast with
            // ClassCastException.
            return new FragmentSongBinding((ConstraintLayout) rootView, tvCountSong, csPlayAll, csPlayShuffle, imvCheck, tvScanMusic, clEmpty, rcvSongs);
        }
        // The exception message carries the resource name of the missing ID, not its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
