/*
 * Gives typed access to the toolbar, path text and folder list of the
 * fragment_folder_internal_storage layout. Both inflate overloads end in bind, which checks for
 * each required child in turn and either builds the holder or throws, naming the first id it could
 * not find.
 */
package binding;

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
import com.google.android.material.appbar.MaterialToolbar;
import com.music.mp3.audio.musicplayer.R;

public final class FragmentFolderInternalStorageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvPath;

    @NonNull
    public final RecyclerView rcvFolder;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentFolderInternalStorageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvPath, @NonNull RecyclerView rcvFolder) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvPath = tvPath;
        this.rcvFolder = rcvFolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFolderInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container-derived layout params and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFolderInternalStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the root's layout attributes are resolved against it, but
        // attaching stays off here and is done by hand below.
        View root = inflater.inflate(R.layout.fragment_folder_internal_storage, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFolderInternalStorageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in field order, and id is updated before each one so that, on a miss, it
            // still holds the failing id when control leaves the labelled block.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvPath;
            AppCompatTextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.rcvFolder;
            RecyclerView rcvFolder = ViewBindings.findChildViewById(rootView, id);
            if (rcvFolder == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentFolderInternalStorageBinding((ConstraintLayout) rootView, toolbar, tvPath, rcvFolder);
        }
        // For example, if only the path text is absent, id is R.id.tvPath here and the message
        // ends with its resource name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
