/*
 * Binds one song row of item_song_internal_storage: thumbnail, title, artist and an options icon.
 * inflate builds the row and passes its root to bind. bind finds the four children by id in that
 * order and throws a NullPointerException naming the first one absent.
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
import com.music.mp3.audio.musicplayer.R;

public final class ItemSongInternalStorageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imvThumb;

    /**
     * Filled from R.id.tvNameSong, so the field name and the layout id differ; code that finds the
     * view by id must use tvNameSong.
     */
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Filled from R.id.tvArtist, not an id named artistText.
     */
    @NonNull
    public final AppCompatTextView artistText;

    /**
     * Filled from R.id.imvOption; renaming the id in the layout means changing the lookup in bind,
     * not this field.
     */
    @NonNull
    public final AppCompatImageView optionImage;

    private ItemSongInternalStorageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imvThumb, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView artistText, @NonNull AppCompatImageView optionImage) {
        this.rootView = rootView;
        this.imvThumb = imvThumb;
        this.nameText = nameText;
        this.artistText = artistText;
        this.optionImage = optionImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongInternalStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for its layout params but not attached there. The addView below
        // does the attaching, and throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_song_internal_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSongInternalStorageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup records its id first, so a break leaves id naming the absent view for the
        // message built after the block.
        missingId: {
            id = R.id.imvThumb;
            AppCompatImageView imvThumb = ViewBindings.findChildViewById(rootView, id);
            if (imvThumb == null) {
                break missingId;
            }

            id = R.id.tvNameSong;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvArtist;
            AppCompatTextView artistText = ViewBindings.findChildViewById(rootView, id);
            if (artistText == null) {
                break missingId;
            }

            id = R.id.imvOption;
            AppCompatImageView optionImage = ViewBindings.findChildViewById(rootView, id);
            if (optionImage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ItemSongInternalStorageBinding((ConstraintLayout) rootView, imvThumb, nameText, artistText, optionImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
