/*
 * Holds typed references to the root and nine child views of the bottom_sheet_song_detail layout,
 * all typed as AppCompatTextView. inflate builds the layout and hands its root to bind; bind can
 * also be called on a view inflated elsewhere. bind finds each child by ID in field order and
 * returns a binding only when all nine are present. Otherwise it throws, naming the first ID it
 * could not find.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

public final class BottomSheetSongDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the view it was given, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvNameSong;

    @NonNull
    public final AppCompatTextView tvAlbumName;

    @NonNull
    public final AppCompatTextView tvArtistName;

    @NonNull
    public final AppCompatTextView tvGenreName;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final AppCompatTextView tvPath;

    @NonNull
    public final AppCompatTextView tvSize;

    /**
     * btnEdit and btnDone are typed as AppCompatTextView like the other fields, so the layout must
     * declare those IDs on that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView btnEdit;

    @NonNull
    public final AppCompatTextView btnDone;

    /**
     * Private, so bind is the only caller, and each argument has already been checked for null.
     */
    private BottomSheetSongDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvNameSong, @NonNull AppCompatTextView tvAlbumName, @NonNull AppCompatTextView tvArtistName, @NonNull AppCompatTextView tvGenreName, @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvPath, @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView btnEdit, @NonNull AppCompatTextView btnDone) {
        this.rootView = rootView;
        this.tvNameSong = tvNameSong;
        this.tvAlbumName = tvAlbumName;
        this.tvArtistName = tvArtistName;
        this.tvGenreName = tvGenreName;
        this.tvDuration = tvDuration;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
        this.btnEdit = btnEdit;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSongDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root itself instead of parent, which is what
        // bind casts.
        View root = inflater.inflate(R.layout.bottom_sheet_song_detail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSongDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block used as an early exit: a null lookup breaks out with id set to the missing
        // view's ID.
        missingId: {
            id = R.id.tvNameSong;
            // Looked up among rootView's descendants; a null result means no view in that subtree
            // has this ID.
            AppCompatTextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSong == null) {
                break missingId;
            }

            id = R.id.tvAlbumName;
            AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = R.id.tvArtistName;
            AppCompatTextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
            if (tvArtistName == null) {
                break missingId;
            }

            id = R.id.tvGenreName;
            AppCompatTextView tvGenreName = ViewBindings.findChildViewById(rootView, id);
            if (tvGenreName == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvPath;
            AppCompatTextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tvSize;
            AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnDone;
            AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new BottomSheetSongDetailBinding((ConstraintLayout) rootView, tvNameSong, tvAlbumName, tvArtistName, tvGenreName, tvDuration, tvPath, tvSize, btnEdit, btnDone);
        }
        // For example, if tvPath is missing, id is R.id.tvPath, tvSize, btnEdit and btnDone are
        // skipped, and the message carries tvPath's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
