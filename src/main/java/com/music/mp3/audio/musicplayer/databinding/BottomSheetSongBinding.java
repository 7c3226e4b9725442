/*
 * Holds typed references to the root and fourteen child views of the bottom_sheet_song layout,
 * found by ID under one ConstraintLayout root. Both inflate overloads end in bind, which checks
 * the children one at a time in the order of the fields. It builds the binding only when all
 * fourteen are present; otherwise it throws, naming the first missing ID. The binding keeps no
 * other state, so it is only as current as the view tree it was bound to.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.music.mp3.audio.musicplayer.R;

public final class BottomSheetSongBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view handed to bind, narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of fourteen public final child references; bind checks each for null before calling
     * the constructor, so none is null on a built binding.
     */
    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final ShapeableImageView imvThumb;

    @NonNull
    public final AppCompatTextView tvNameSong;

    @NonNull
    public final AppCompatTextView tvArtist;

    @NonNull
    public final AppCompatImageView imvFavourite;

    @NonNull
    public final LinearLayoutCompat llButton;

    @NonNull
    public final AppCompatTextView tvPlayNext;

    @NonNull
    public final AppCompatTextView tvAddToQueue;

    @NonNull
    public final AppCompatTextView tvAddToPlaylist;

    @NonNull
    public final AppCompatTextView tvEditInfo;

    @NonNull
    public final AppCompatTextView tvDetail;

    @NonNull
    public final AppCompatTextView tvShare;

    @NonNull
    public final AppCompatTextView tvDelete;

    @NonNull
    public final AppCompatTextView tvSetAsRingtone;

    /**
     * Private, so every instance passes through bind's checks; it only stores the references.
     */
    private BottomSheetSongBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull ShapeableImageView imvThumb, @NonNull AppCompatTextView tvNameSong, @NonNull AppCompatTextView tvArtist, @NonNull AppCompatImageView imvFavourite, @NonNull LinearLayoutCompat llButton, @NonNull AppCompatTextView tvPlayNext, @NonNull AppCompatTextView tvAddToQueue, @NonNull AppCompatTextView tvAddToPlaylist, @NonNull AppCompatTextView tvEditInfo, @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvSetAsRingtone) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imvThumb = imvThumb;
        this.tvNameSong = tvNameSong;
        this.tvArtist = tvArtist;
        this.imvFavourite = imvFavourite;
        this.llButton = llButton;
        this.tvPlayNext = tvPlayNext;
        this.tvAddToQueue = tvAddToQueue;
        this.tvAddToPlaylist = tvAddToPlaylist;
        this.tvEditInfo = tvEditInfo;
        this.tvDetail = tvDetail;
        this.tvShare = tvShare;
        this.tvDelete = tvDelete;
        this.tvSetAsRingtone = tvSetAsRingtone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSongBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root, not parent; attaching
        // is done by hand below, so bind gets the same root either way.
        View root = inflater.inflate(R.layout.bottom_sheet_song, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSongBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup that comes back null jumps past the return to the code after this block,
        // with id naming the view that was not found.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById is generic, so its result is cast to AppCompatImageView on this
            // assignment; a view of another class with this ID throws ClassCastException rather
            // than breaking out.
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.imvThumb;
            // Typed as ShapeableImageView, so the layout must use that class or a subclass for
            // this ID.
            ShapeableImageView imvThumb = ViewBindings.findChildViewById(rootView, id);
            if (imvThumb == null) {
                break missingId;
            }

            id = R.id.tvNameSong;
            AppCompatTextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSong == null) {
                break missingId;
            }

            id = R.id.tvArtist;
            AppCompatTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
                break missingId;
            }

            id = R.id.imvFavourite;
            AppCompatImageView imvFavourite = ViewBindings.findChildViewById(rootView, id);
            if (imvFavourite == null) {
                break missingId;
            }

            id = R.id.llButton;
            // The one LinearLayoutCompat in this binding; found like the others, by ID anywhere
            // below rootView.
            LinearLayoutCompat llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.tvPlayNext;
            AppCompatTextView tvPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayNext == null) {
                break missingId;
            }

            id = R.id.tvAddToQueue;
            AppCompatTextView tvAddToQueue = ViewBindings.findChildViewById(rootView, id);
            if (tvAddToQueue == null) {
                break missingId;
            }

            id = R.id.tvAddToPlaylist;
            AppCompatTextView tvAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (tvAddToPlaylist == null) {
                break missingId;
            }

            id = R.id.tvEditInfo;
            AppCompatTextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvEditInfo == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvShare;
            AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvSetAsRingtone;
            // Last of the fourteen lookups; only if it succeeds is the constructor reached.
            AppCompatTextView tvSetAsRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvSetAsRingtone == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when every
            // child was found.
            return new BottomSheetSongBinding((ConstraintLayout) rootView, btnClose, imvThumb, tvNameSong, tvArtist, imvFavourite, llButton, tvPlayNext, tvAddToQueue, tvAddToPlaylist, tvEditInfo, tvDetail, tvShare, tvDelete, tvSetAsRingtone);
        }
        // For example, if tvDetail is missing, the ten views before it were found, tvShare,
        // tvDelete and tvSetAsRingtone are never looked up, and only tvDetail's resource name
        // reaches the message; a second missing view would go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
