/*
 * Binds two row layouts, item_artist_count and item_song, through one class with shared fields for
 * an option icon, an image, two text views and a divider. Each static factory inflates its layout
 * unattached, finds its required children in order, and calls the constructor whose parameter
 * order matches that layout. The two layouts fill the fields differently: thumbLayout holds a
 * ConstraintLayout after inflateSong but a text view after inflateArtistCount. getRoot returns the
 * outer ConstraintLayout in both cases.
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

import com.music.mp3.audio.musicplayer.R;
import com.music.mp3.audio.musicplayer.widget.MusicPlayerShapeableImageView;

public final class ArtistCountBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Typed as View because it holds either the clThumb ConstraintLayout or the tvArtistSongs text
     * view, depending on which factory built the binding.
     */
    public final View thumbLayout;
    public final AppCompatImageView optionImage;
    public final MusicPlayerShapeableImageView artistImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * The child with ID view in both layouts; both factories require it.
     */
    public final View dividerView;

    /**
     * Called by inflateSong; the parameter order follows clThumb, imvOption, imvThumb, tvArtist,
     * tvNameSong, view.
     */
    public ArtistCountBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, MusicPlayerShapeableImageView musicPlayerShapeableImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.root = constraintLayout;
        this.thumbLayout = constraintLayout2;
        this.optionImage = appCompatImageView;
        this.artistImage = musicPlayerShapeableImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.dividerView = view;
    }

    /**
     * Called by inflateArtistCount: tvAlbumName goes to titleText, tvArtistAlbum to subtitleText
     * and tvArtistSongs to thumbLayout.
     */
    public ArtistCountBinding(ConstraintLayout constraintLayout, MusicPlayerShapeableImageView musicPlayerShapeableImageView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view) {
        this.root = constraintLayout;
        this.artistImage = musicPlayerShapeableImageView;
        this.optionImage = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.thumbLayout = appCompatTextView3;
        this.dividerView = view;
    }

    public static ArtistCountBinding inflateArtistCount(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the returned row has the parent's layout parameters
        // but no parent yet.
        View view = layoutInflater.inflate(R.layout.item_artist_count, viewGroup, false);
        // i is updated before each lookup so the final exception can name the first missing ID;
        // e.g. a missing tvArtistSongs leaves i at R.id.tvArtistSongs.
        int i = R.id.imgArtistAlbum;
        MusicPlayerShapeableImageView musicPlayerShapeableImageView = (MusicPlayerShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (musicPlayerShapeableImageView != null) {
            i = R.id.imvOption;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.tvAlbumName;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = R.id.tvArtistAlbum;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView2 != null) {
                        i = R.id.tvArtistSongs;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView3 != null) {
                            i = R.id.view;
                            View findChildViewById = ViewBindings.findChildViewById(view, i);
                            if (findChildViewById != null) {
                                // The root cast requires item_artist_count to have a
                                // ConstraintLayout as its top element.
                                return new ArtistCountBinding((ConstraintLayout) view, musicPlayerShapeableImageView, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, findChildViewById);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ArtistCountBinding inflateSong(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Same unattached inflation as inflateArtistCount, applied to the item_song layout.
        View inflate = layoutInflater.inflate(R.layout.item_song, viewGroup, false);
        int i = R.id.clThumb;
        // Lookups run clThumb, imvOption, imvThumb, tvArtist, tvNameSong, view; the first one
        // missing stops the chain.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.imvOption;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatImageView != null) {
                i = R.id.imvThumb;
                // imvThumb is cast to MusicPlayerShapeableImageView here, so the layout must
                // declare that widget type for this ID.
                MusicPlayerShapeableImageView musicPlayerShapeableImageView = (MusicPlayerShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                if (musicPlayerShapeableImageView != null) {
                    i = R.id.tvArtist;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatTextView != null) {
                        i = R.id.tvNameSong;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatTextView2 != null) {
                            i = R.id.view;
                            View findChildViewById = ViewBindings.findChildViewById(inflate, i);
                            if (findChildViewById != null) {
                                // Under the first constructor's parameter order, tvArtist becomes
                                // titleText and tvNameSong becomes subtitleText.
                                return new ArtistCountBinding((ConstraintLayout) inflate, constraintLayout, appCompatImageView, musicPlayerShapeableImageView, appCompatTextView, appCompatTextView2, findChildViewById);
                            }
                        }
                    }
                }
            }
        }
        // The message names the ID held in i when the chain broke.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
