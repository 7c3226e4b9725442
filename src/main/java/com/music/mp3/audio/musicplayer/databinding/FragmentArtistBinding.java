/*
 * Holds typed references to a ConstraintLayout root and three child views of the fragment_artist
 * layout: a text view, a ConstraintLayout and a RecyclerView. inflate builds the layout and passes
 * its root to bind. bind returns a binding only when all three IDs are found under the root, and
 * otherwise throws naming the first missing ID.
 */
package com.music.mp3.audio.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.music.mp3.audio.musicplayer.R;

public final class FragmentArtistBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the given view cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCountArtist;

    /**
     * A ConstraintLayout nested under the root, distinct from rootView itself.
     */
    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final RecyclerView rcvArtist;

    private FragmentArtistBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCountArtist, @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView rcvArtist) {
        this.rootView = rootView;
        this.tvCountArtist = tvCountArtist;
        this.clEmpty = clEmpty;
        this.rcvArtist = rcvArtist;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the call return the layout's own root rather than parent, which bind casts.
        View root = inflater.inflate(R.layout.fragment_artist, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArtistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A null lookup jumps out of this block with id holding the ID that failed.
        missingId: {
            id = R.id.tvCountArtist;
            AppCompatTextView tvCountArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvCountArtist == null) {
                break missingId;
            }

            id = R.id.clEmpty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.rcvArtist;
            RecyclerView rcvArtist = ViewBindings.findChildViewById(rootView, id);
            if (rcvArtist == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentArtistBinding((ConstraintLayout) rootView, tvCountArtist, clEmpty, rcvArtist);
        }
        // For example, with clEmpty missing, tvCountArtist was found, rcvArtist is never looked
        // up, and the message names clEmpty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
