/*
 * Gives typed access to the two required children of the fragment_folder layout, a count label and
 * a RecyclerView, under a ConstraintLayout root. inflate builds the tree and hands it to bind.
 * bind finds each child by ID in order and throws on the first one missing, so a returned instance
 * always has both fields set.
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

public final class FragmentFolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvFolderCount;

    @NonNull
    public final RecyclerView rcvFolder;

    /**
     * Private constructor. Only bind calls it, and only after both lookups succeed.
     */
    private FragmentFolderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvFolderCount, @NonNull RecyclerView rcvFolder) {
        this.rootView = rootView;
        this.tvFolderCount = tvFolderCount;
        this.rcvFolder = rcvFolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The inflater uses parent only for layout
     * params, and addView does the attaching.
     */
    @NonNull
    public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A miss leaves this block with id still set to the lookup that failed. For instance, a
        // layout without rcvFolder leaves id at R.id.rcvFolder, and that name goes into the
        // exception message.
        missingId: {
            id = R.id.tvFolderCount;
            AppCompatTextView tvFolderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderCount == null) {
                break missingId;
            }

            id = R.id.rcvFolder;
            RecyclerView rcvFolder = ViewBindings.findChildViewById(rootView, id);
            if (rcvFolder == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; otherwise this throws
            // ClassCastException.
            return new FragmentFolderBinding((ConstraintLayout) rootView, tvFolderCount, rcvFolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
