/*
 * Inflates or wraps the bottom_sheet_artist layout and keeps typed references to its root
 * ConstraintLayout and nine child views: a close image, a shapeable album image and seven text
 * views. Both inflate overloads end in bind. bind resolves every child by id in a fixed order and
 * is the only caller of the private constructor, so a holder exists only when all nine views were
 * found. The references are final and set once, so a holder describes one inflated tree and must
 * be rebuilt for a new one.
 */
package binding;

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
import com.google.android.material.imageview.ShapeableImageView;
import com.music.mp3.audio.musicplayer.R;

/**
 * Because instances come only from bind, each public field below is non-null for the holder's
 * whole life, and callers read them directly instead of looking views up again.
 */
public final class BottomSheetArtistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final ShapeableImageView imgArtistAlbum;

    @NonNull
    public final AppCompatTextView tvArtistName;

    @NonNull
    public final AppCompatTextView tvArtistAlbum;

    @NonNull
    public final AppCompatTextView tvArtistSongs;

    @NonNull
    public final AppCompatTextView tvPlay;

    @NonNull
    public final AppCompatTextView tvPlayNext;

    @NonNull
    public final AppCompatTextView tvAddToQueue;

    @NonNull
    public final AppCompatTextView tvAddToPlaylist;

    /**
     * Arguments are positional and several share the AppCompatTextView type, so their order must
     * match the order passed at the return in bind, or two text views would silently swap fields.
     */
    private BottomSheetArtistBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull ShapeableImageView imgArtistAlbum, @NonNull AppCompatTextView tvArtistName, @NonNull AppCompatTextView tvArtistAlbum, @NonNull AppCompatTextView tvArtistSongs, @NonNull AppCompatTextView tvPlay, @NonNull AppCompatTextView tvPlayNext, @NonNull AppCompatTextView tvAddToQueue, @NonNull AppCompatTextView tvAddToPlaylist) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imgArtistAlbum = imgArtistAlbum;
        this.tvArtistName = tvArtistName;
        this.tvArtistAlbum = tvArtistAlbum;
        this.tvArtistSongs = tvArtistSongs;
        this.tvPlay = tvPlay;
        this.tvPlayNext = tvPlayNext;
        this.tvAddToQueue = tvAddToQueue;
        this.tvAddToPlaylist = tvAddToPlaylist;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetArtistBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from any parent and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, even when attachToParent is true, because LayoutInflater
        // would otherwise return the parent instead of the inflated root, and bind needs the root;
        // a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_artist, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetArtistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed, so
        // reaching the return inside means all nine lookups succeeded.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.imgArtistAlbum;
            ShapeableImageView imgArtistAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imgArtistAlbum == null) {
                break missingId;
            }

            id = R.id.tvArtistName;
            AppCompatTextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
            if (tvArtistName == null) {
                break missingId;
            }

            id = R.id.tvArtistAlbum;
            AppCompatTextView tvArtistAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvArtistAlbum == null) {
                break missingId;
            }

            id = R.id.tvArtistSongs;
            AppCompatTextView tvArtistSongs = ViewBindings.findChildViewById(rootView, id);
            if (tvArtistSongs == null) {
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

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new BottomSheetArtistBinding((ConstraintLayout) rootView, btnClose, imgArtistAlbum, tvArtistName, tvArtistAlbum, tvArtistSongs, tvPlay, tvPlayNext, tvAddToQueue, tvAddToPlaylist);
        }
        // Example: if btnClose is found but imgArtistAlbum is not, id still equals
        // R.id.imgArtistAlbum, so the message ends with that id's full resource name, and the
        // seven later lookups are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
