/*
 * Holds typed references to the views of the item_album layout so an album row can be filled
 * without repeated lookups. The static inflate method builds the layout without attaching it to
 * the parent and looks up each required child by ID in a fixed order. It then passes the found
 * views to the seven-argument constructor, and getRoot hands the outer ConstraintLayout back for
 * attaching. A second constructor takes a MusicPlayerShapeableImageView thumbnail and an arbitrary
 * View instead.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.music.mp3.audio.musicplayer.R;
import com.music.mp3.audio.musicplayer.widget.MusicPlayerShapeableImageView;

public final class AlbumItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout thumbLayout;
    public final AppCompatImageView optionImage;
    public final ShapeableImageView thumbImage;
    public final AppCompatTextView albumNameText;
    public final AppCompatTextView artistText;
    public final View thumbView;

    public AlbumItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, MusicPlayerShapeableImageView musicPlayerShapeableImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.root = constraintLayout;
        this.thumbLayout = constraintLayout2;
        this.optionImage = appCompatImageView;
        this.thumbImage = musicPlayerShapeableImageView;
        this.albumNameText = appCompatTextView;
        this.artistText = appCompatTextView2;
        this.thumbView = view;
    }

    /**
     * Used by inflate; the second image view (imvThumb) is stored in thumbView, which is typed as
     * a plain View.
     */
    public AlbumItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.thumbLayout = constraintLayout2;
        this.thumbImage = shapeableImageView;
        this.optionImage = appCompatImageView;
        this.thumbView = appCompatImageView2;
        this.albumNameText = appCompatTextView;
        this.artistText = appCompatTextView2;
    }

    public static AlbumItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the row is
        // returned unattached for the caller to add when it chooses.
        View inflate = layoutInflater.inflate(R.layout.item_album, viewGroup, false);
        // i always holds the ID being looked up, so when a check fails the exception below names
        // that view; e.g. if imvOption is missing, i equals R.id.imvOption at the throw.
        int i = R.id.clThumb;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.imgArtistAlbum;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
            if (shapeableImageView != null) {
                i = R.id.imgDiscAlbum;
                // imgDiscAlbum is only checked for presence; no field keeps it.
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.imvOption;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatImageView != null) {
                        i = R.id.imvThumb;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatImageView2 != null) {
                            i = R.id.tvAlbumName;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                            if (appCompatTextView != null) {
                                i = R.id.tvArtist;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                if (appCompatTextView2 != null) {
                                    // The inflated root is cast to ConstraintLayout, so the
                                    // layout's top element must be one or a ClassCastException
                                    // results.
                                    return new AlbumItemBinding((ConstraintLayout) inflate, constraintLayout, shapeableImageView, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
