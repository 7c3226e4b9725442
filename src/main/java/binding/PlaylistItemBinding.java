/*
 * Binds the item_play_list row through loosely typed View fields so one class can hold two view
 * arrangements, told apart by the type code. inflate finds the thumbnail container, option icon,
 * thumbnail, song count and playlist name, and builds a type 1 binding. A six-view constructor
 * makes type 2 with its arguments placed differently. getRoot casts the root to ConstraintLayout
 * for types 0 to 2 and returns it uncast otherwise.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.music.mp3.audio.musicplayer.R;

public final class PlaylistItemBinding implements ViewBinding {
    public final int type;
    /**
     * Only getContentLayout casts this; getRoot returns it as is for types outside 0 to 2.
     */
    public final View rootView;
    public final View thumbLayout;
    public final View optionImage;
    public final View thumbImage;
    public final TextView countText;
    public final View nameText;

    /**
     * Used by inflate with i = 1; stores views by position, so argument order must match the field
     * order.
     */
    public PlaylistItemBinding(View view, View view2, View view3, View view4, TextView textView, TextView textView2, int i) {
        this.type = i;
        this.rootView = view;
        this.thumbLayout = view2;
        this.optionImage = view3;
        this.thumbImage = view4;
        this.countText = textView;
        this.nameText = textView2;
    }

    /**
     * Places the second image view in nameText and the first text view in thumbImage, with the
     * second text view in countText.
     */
    public PlaylistItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.type = 2;
        this.rootView = constraintLayout;
        this.thumbLayout = constraintLayout2;
        this.optionImage = appCompatImageView;
        this.nameText = appCompatImageView2;
        this.thumbImage = appCompatTextView;
        this.countText = appCompatTextView2;
    }

    public static PlaylistItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_play_list, viewGroup, false);
        // i names the ID currently being looked up; if tvNamePlayList is absent, the thrown
        // message names R.id.tvNamePlayList.
        int i = R.id.clThumb;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.imvOption;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatImageView != null) {
                i = R.id.imvThumb;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatImageView2 != null) {
                    i = R.id.tvCountSongs;
                    // Song count and playlist name are read as plain TextView, so any TextView
                    // subclass in the layout satisfies the cast.
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = R.id.tvNamePlayList;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            return new PlaylistItemBinding((ConstraintLayout) inflate, constraintLayout, appCompatImageView, appCompatImageView2, textView, textView2, 1);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * All branches cast the same way; a root that is not a ConstraintLayout throws
     * ClassCastException.
     */
    public final ConstraintLayout getContentLayout() {
        int i = this.type;
        View view = this.rootView;
        switch (i) {
            case 0:
                return (ConstraintLayout) view;
            case 1:
                return (ConstraintLayout) view;
            default:
                return (ConstraintLayout) view;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0:
                return getContentLayout();
            case 1:
                return getContentLayout();
            case 2:
                return getContentLayout();
            default:
                return this.rootView;
        }
    }
}
