/*
 * Inflates R.layout.bottom_sheet_create_playlist and wraps its ConstraintLayout root in one
 * immutable holder, together with seven child views: one edit text, one image view and five text
 * views. Both inflate overloads lead into bind, which looks up each child by id in a fixed order
 * and only then calls the private constructor. A holder therefore exists only when all seven views
 * were found; otherwise bind throws and returns nothing. The class sets no text, listeners or
 * state on the views; callers do that through the public fields.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

public final class BottomSheetCreatePlaylistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatEditText edtNamePlaylist;

    @NonNull
    public final AppCompatImageView imvClear;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvLimitChar;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnCreate;

    private BottomSheetCreatePlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatEditText edtNamePlaylist, @NonNull AppCompatImageView imvClear, @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvLimitChar, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnCreate) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.edtNamePlaylist = edtNamePlaylist;
        this.imvClear = imvClear;
        this.tvError = tvError;
        this.tvLimitChar = tvLimitChar;
        this.btnCancel = btnCancel;
        this.btnCreate = btnCreate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_create_playlist, parent, false);
        if (attachToParent) {
            // This runs before bind, so if a view is missing, the root stays added to parent while
            // the exception propagates.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCreatePlaylistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so when the block is left early it still holds the id that
        // failed. For example, if tvTitle, edtNamePlaylist and imvClear are found but tvError is
        // not, the message ends with the full resource name of tvError, in the form
        // package:id/tvError.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.edtNamePlaylist;
            // findChildViewById is generic, so a view found under this id but of another class
            // fails with ClassCastException at this assignment, not with the missing-view message.
            AppCompatEditText edtNamePlaylist = ViewBindings.findChildViewById(rootView, id);
            if (edtNamePlaylist == null) {
                break missingId;
            }

            id = R.id.imvClear;
            AppCompatImageView imvClear = ViewBindings.findChildViewById(rootView, id);
            if (imvClear == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvLimitChar;
            AppCompatTextView tvLimitChar = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitChar == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnCreate;
            AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            return new BottomSheetCreatePlaylistBinding((ConstraintLayout) rootView, tvTitle, edtNamePlaylist, imvClear, tvError, tvLimitChar, btnCancel, btnCreate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
