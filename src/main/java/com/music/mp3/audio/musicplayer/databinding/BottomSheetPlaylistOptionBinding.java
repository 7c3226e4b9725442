/*
 * Holds typed references to the root and five child views of the bottom_sheet_playlist_option
 * layout. An instance comes either from inflate, which builds the layout and passes its root to
 * bind, or from bind called directly on an existing view. bind looks up each child by ID in a
 * fixed order. It either returns a binding with every field filled or throws, naming the first ID
 * it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

public final class BottomSheetPlaylistOptionBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the same view bind was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvNamePlaylist;

    @NonNull
    public final AppCompatTextView tvSongCount;

    @NonNull
    public final AppCompatTextView tvRename;

    @NonNull
    public final AppCompatTextView tvDelete;

    @NonNull
    public final AppCompatImageView btnClose;

    /**
     * Private, so bind is the only way to build an instance, and each argument has already passed
     * its null check there.
     */
    private BottomSheetPlaylistOptionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvNamePlaylist, @NonNull AppCompatTextView tvSongCount, @NonNull AppCompatTextView tvRename, @NonNull AppCompatTextView tvDelete, @NonNull AppCompatImageView btnClose) {
        this.rootView = rootView;
        this.tvNamePlaylist = tvNamePlaylist;
        this.tvSongCount = tvSongCount;
        this.tvRename = tvRename;
        this.tvDelete = tvDelete;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPlaylistOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPlaylistOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs because it casts that root to ConstraintLayout.
        View root = inflater.inflate(R.layout.bottom_sheet_playlist_option, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the one-argument overload never
            // takes this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPlaylistOptionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this block with id still holding the ID that failed; the
        // block only completes by returning.
        missingId: {
            id = R.id.tvNamePlaylist;
            AppCompatTextView tvNamePlaylist = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePlaylist == null) {
                break missingId;
            }

            id = R.id.tvSongCount;
            AppCompatTextView tvSongCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSongCount == null) {
                break missingId;
            }

            id = R.id.tvRename;
            AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
            if (tvRename == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; throws ClassCastException if rootView
            // is not a ConstraintLayout.
            return new BottomSheetPlaylistOptionBinding((ConstraintLayout) rootView, tvNamePlaylist, tvSongCount, tvRename, tvDelete, btnClose);
        }
        // For example, if tvRename is absent, id is R.id.tvRename, tvDelete and btnClose are never
        // looked up, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
