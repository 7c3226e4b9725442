/*
 * Binds the item_folder row. inflate builds it unattached, finds the option icon, thumbnail,
 * folder name and song count views by ID, and stores them with type 0. A second constructor sets
 * type to 2 and takes a text view in the thumbView slot instead of an image. getRoot returns the
 * root layout for either form.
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

public final class FolderItemBinding implements ViewBinding {
    /**
     * Set to 0 by inflate and to 2 by the five-view constructor; getRoot reads it but returns the
     * same root regardless.
     */
    public final int type;
    public final ConstraintLayout root;
    public final AppCompatImageView optionImage;
    /**
     * Typed as View because the constructors store either an image view or a text view here.
     */
    public final View thumbView;
    public final AppCompatTextView nameText;
    public final AppCompatTextView countText;

    public FolderItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, int i) {
        this.type = i;
        this.root = constraintLayout;
        this.optionImage = appCompatImageView;
        this.thumbView = appCompatImageView2;
        this.nameText = appCompatTextView;
        this.countText = appCompatTextView2;
    }

    /**
     * Stores its arguments in a different order from the other constructor: the third text view,
     * not an image, becomes thumbView.
     */
    public FolderItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.type = 2;
        this.root = constraintLayout;
        this.optionImage = appCompatImageView;
        this.nameText = appCompatTextView;
        this.countText = appCompatTextView2;
        this.thumbView = appCompatTextView3;
    }

    public static FolderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_folder, viewGroup, false);
        // i follows each lookup, so a missing tvSongCount, for example, makes the exception name
        // R.id.tvSongCount.
        int i = R.id.imvOption;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
        if (appCompatImageView != null) {
            i = R.id.imvThumb;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatImageView2 != null) {
                i = R.id.tvNameFolder;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatTextView != null) {
                    i = R.id.tvSongCount;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatTextView2 != null) {
                        // The root cast means item_folder must have a ConstraintLayout at its top.
                        return new FolderItemBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, 0);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        int i = this.type;
        return this.root;
    }
}
