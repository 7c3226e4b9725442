/*
 * Binds the bottom_sheet_album layout: inflate creates the view tree and bind looks up each
 * required child by ID. It keeps typed references to the close button, the thumbnail frame and
 * image, the album and artist texts and the four action texts. The root must be a
 * ConstraintLayout, since bind casts it. If any child is missing, bind throws a
 * NullPointerException naming that ID's resource, so a layout change that drops or renames one of
 * these IDs fails at bind time rather than when the view is first used.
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
 * Instances are built only by bind, through the private constructor, so every field is non-null
 * once a binding exists.
 */
public final class BottomSheetAlbumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final ConstraintLayout clThumb;

    @NonNull
    public final ShapeableImageView imgArtistAlbum;

    @NonNull
    public final AppCompatTextView tvNameAlbum;

    @NonNull
    public final AppCompatTextView tvArtist;

    @NonNull
    public final AppCompatTextView tvPlay;

    @NonNull
    public final AppCompatTextView tvPlayNext;

    @NonNull
    public final AppCompatTextView tvAddToQueue;

    @NonNull
    public final AppCompatTextView tvAddToPlaylist;

    private BottomSheetAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout clThumb, @NonNull ShapeableImageView imgArtistAlbum, @NonNull AppCompatTextView tvNameAlbum, @NonNull AppCompatTextView tvArtist, @NonNull AppCompatTextView tvPlay, @NonNull AppCompatTextView tvPlayNext, @NonNull AppCompatTextView tvAddToQueue, @NonNull AppCompatTextView tvAddToPlaylist) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.clThumb = clThumb;
        this.imgArtistAlbum = imgArtistAlbum;
        this.tvNameAlbum = tvNameAlbum;
        this.tvArtist = tvArtist;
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
    public static BottomSheetAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no parent to build layout params from,
        // so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root itself below; passing parent still
        // lets the root's layout params be built from it.
        View root = inflater.inflate(R.layout.bottom_sheet_album, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAlbumBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching, so after a break the ID that was not
        // found is still in id for the message below.
        missingId: {
            id = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.clThumb;
            ConstraintLayout clThumb = ViewBindings.findChildViewById(rootView, id);
            if (clThumb == null) {
                break missingId;
            }

            id = R.id.imgArtistAlbum;
            ShapeableImageView imgArtistAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imgArtistAlbum == null) {
                break missingId;
            }

            id = R.id.tvNameAlbum;
            AppCompatTextView tvNameAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvNameAlbum == null) {
                break missingId;
            }

            id = R.id.tvArtist;
            AppCompatTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvArtist == null) {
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

            // Reached only when all nine children were found; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new BottomSheetAlbumBinding((ConstraintLayout) rootView, btnClose, clThumb, imgArtistAlbum, tvNameAlbum, tvArtist, tvPlay, tvPlayNext, tvAddToQueue, tvAddToPlaylist);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
