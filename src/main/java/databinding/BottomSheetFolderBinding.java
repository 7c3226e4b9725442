/*
 * Holds typed references to the folder bottom sheet's views: a close button plus text views for
 * the folder name, the song count and the play, play next, add to queue, add to playlist and hide
 * options. The inflate overloads build the layout and pass its root to bind. bind finds each view
 * by id and returns the binding, or throws naming the first id it cannot find.
 */
package databinding;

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

public final class BottomSheetFolderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatTextView tvNameFolder;

    @NonNull
    public final AppCompatTextView tvSongCount;

    @NonNull
    public final AppCompatTextView tvPlay;

    @NonNull
    public final AppCompatTextView tvPlayNext;

    @NonNull
    public final AppCompatTextView tvAddToQueue;

    @NonNull
    public final AppCompatTextView tvAddToPlaylist;

    @NonNull
    public final AppCompatTextView tvHide;

    private BottomSheetFolderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView tvNameFolder, @NonNull AppCompatTextView tvSongCount, @NonNull AppCompatTextView tvPlay, @NonNull AppCompatTextView tvPlayNext, @NonNull AppCompatTextView tvAddToQueue, @NonNull AppCompatTextView tvAddToPlaylist, @NonNull AppCompatTextView tvHide) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvNameFolder = tvNameFolder;
        this.tvSongCount = tvSongCount;
        this.tvPlay = tvPlay;
        this.tvPlayNext = tvPlayNext;
        this.tvAddToQueue = tvAddToQueue;
        this.tvAddToPlaylist = tvAddToPlaylist;
        this.tvHide = tvHide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, and attaching is done by hand below, so the
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.bottom_sheet_folder, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup leaves its id in id before the null check, so breaking out of this block
        // tells the code below which view was missing.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tvNameFolder;
            AppCompatTextView tvNameFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvNameFolder == null) {
                break missingId;
            }

            id = R.id.tvSongCount;
            AppCompatTextView tvSongCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSongCount == null) {
                break missingId;
            }

            id = R.id.tvPlay;
            AppCompatTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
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

            id = R.id.tvHide;
            AppCompatTextView tvHide = ViewBindings.findChildViewById(rootView, id);
            if (tvHide == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new BottomSheetFolderBinding((ConstraintLayout) rootView, btnClose, tvNameFolder, tvSongCount, tvPlay, tvPlayNext, tvAddToQueue, tvAddToPlaylist, tvHide);
        }
        // The id becomes its full resource name, such as
        // "com.music.mp3.audio.musicplayer:id/tvHide", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
