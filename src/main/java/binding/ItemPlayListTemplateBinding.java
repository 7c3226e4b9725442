/*
 * Binds one playlist row of item_play_list_template: its icon, playlist name and song-count text.
 * inflate creates the row, optionally adding it to a parent itself. bind resolves the three
 * children by id, returning a binding only when all are present and otherwise throwing with the
 * missing id's resource name.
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

public final class ItemPlayListTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icPlayList;

    @NonNull
    public final AppCompatTextView tvPlaylistName;

    @NonNull
    public final AppCompatTextView tvSongCount;

    private ItemPlayListTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icPlayList, @NonNull AppCompatTextView tvPlaylistName, @NonNull AppCompatTextView tvSongCount) {
        this.rootView = rootView;
        this.icPlayList = icPlayList;
        this.tvPlaylistName = tvPlaylistName;
        this.tvSongCount = tvSongCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlayListTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the row layout params from that parent while keeping it
        // detached until the check below. If attachToParent is true with a null parent, the call
        // fails at addView.
        View root = inflater.inflate(R.layout.item_play_list_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayListTemplateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the last id searched, so after a break it names the view that was
        // missing; icPlayList is checked before the name and count texts.
        missingId: {
            id = R.id.icPlayList;
            AppCompatImageView icPlayList = ViewBindings.findChildViewById(rootView, id);
            if (icPlayList == null) {
                break missingId;
            }

            id = R.id.tvPlaylistName;
            AppCompatTextView tvPlaylistName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylistName == null) {
                break missingId;
            }

            id = R.id.tvSongCount;
            AppCompatTextView tvSongCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSongCount == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // is any other type.
            return new ItemPlayListTemplateBinding((ConstraintLayout) rootView, icPlayList, tvPlaylistName, tvSongCount);
        }
        // getResourceName turns the numeric id into its full package:id/name form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
