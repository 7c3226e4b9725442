/*
 * Exposes the seven child views of the fragment_song_search layout, among them a TabLayout and a
 * RecyclerView, as final typed fields. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves every child by ID and constructs the binding only if all are found;
 * otherwise it throws before any instance exists.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.music.mp3.audio.musicplayer.R;

public final class FragmentSongSearchBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout to match the cast in bind; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatEditText edtSearch;

    @NonNull
    public final AppCompatImageView imvClear;

    @NonNull
    public final TabLayout tlCategory;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final RecyclerView rcvSearch;

    private FragmentSongSearchBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView imvClear, @NonNull TabLayout tlCategory, @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView rcvSearch) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.edtSearch = edtSearch;
        this.imvClear = imvClear;
        this.tlCategory = tlCategory;
        this.clEmpty = clEmpty;
        this.rcvSearch = rcvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSongSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout_ attributes on the root element are not applied as layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSongSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters; the addView call
        // below attaches the root and needs parent to be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_song_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSongSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the ID being looked up, so a break hands the first missing ID to the
        // error path; if tlCategory is absent, id is R.id.tlCategory and clEmpty and rcvSearch are
        // never searched.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.imvClear;
            AppCompatImageView imvClear = ViewBindings.findChildViewById(rootView, id);
            if (imvClear == null) {
                break missingId;
            }

            id = R.id.tlCategory;
            // The lookup's result type comes from this variable, so a view with this ID that is
            // not a TabLayout throws ClassCastException instead of taking the missing-view path.
            TabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
            if (tlCategory == null) {
                break missingId;
            }

            id = R.id.clEmpty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.rcvSearch;
            RecyclerView rcvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rcvSearch == null) {
                break missingId;
            }

            return new FragmentSongSearchBinding((ConstraintLayout) rootView, toolbar, tvTitle, edtSearch, imvClear, tlCategory, clEmpty, rcvSearch);
        }
        // The numeric ID becomes a resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
