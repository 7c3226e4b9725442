/*
 * Binds the fragment_play_list_select layout: a toolbar, a select-all label and icon, a playlist
 * option label inside an option row, an empty-state container and a song RecyclerView, all under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind finds each of the
 * seven children by ID in order and throws on the first absent one, naming it. A returned binding
 * therefore always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

public final class FragmentPlayListSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvAll;

    @NonNull
    public final AppCompatImageView imvSelectAll;

    @NonNull
    public final AppCompatTextView tvPlaylistOption;

    @NonNull
    public final LinearLayoutCompat llOption;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final RecyclerView rcvSongs;

    /**
     * Private; bind calls it only after all seven lookups return non-null views.
     */
    private FragmentPlayListSelectBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvAll, @NonNull AppCompatImageView imvSelectAll, @NonNull AppCompatTextView tvPlaylistOption, @NonNull LinearLayoutCompat llOption, @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView rcvSongs) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvAll = tvAll;
        this.imvSelectAll = imvSelectAll;
        this.tvPlaylistOption = tvPlaylistOption;
        this.llOption = llOption;
        this.clEmpty = clEmpty;
        this.rcvSongs = rcvSongs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayListSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout params and is told not to attach. When
     * attachToParent is true, addView attaches the root, so parent must then be non-null.
     */
    @NonNull
    public static FragmentPlayListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_play_list_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayListSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block. Each null result breaks out with id left at the failed ID, skipping the
        // constructor call.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAll;
            AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.imvSelectAll;
            AppCompatImageView imvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (imvSelectAll == null) {
                break missingId;
            }

            id = R.id.tvPlaylistOption;
            AppCompatTextView tvPlaylistOption = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylistOption == null) {
                break missingId;
            }

            id = R.id.llOption;
            LinearLayoutCompat llOption = ViewBindings.findChildViewById(rootView, id);
            if (llOption == null) {
                break missingId;
            }

            // Both the empty-state container and the song list are required. A layout missing
            // clEmpty fails here before rcvSongs is searched.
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

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentPlayListSelectBinding((ConstraintLayout) rootView, toolbar, tvAll, imvSelectAll, tvPlaylistOption, llOption, clEmpty, rcvSongs);
        }
        // Reached only after a break. For example, if tvPlaylistOption is missing, id is
        // R.id.tvPlaylistOption and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
