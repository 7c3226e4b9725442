/*
 * Bundles the two image views, the tab strip and the pager of the fragment_home layout behind one
 * object whose root is a ConstraintLayout. Callers either call inflate, which creates the view
 * tree and then binds it, or call bind on an existing tree. Both paths end with all four children
 * found or with an exception.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.music.mp3.audio.musicplayer.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imvSearch;

    @NonNull
    public final AppCompatImageView imvSetting;

    @NonNull
    public final TabLayout tlCategory;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * bind checks each argument for null before calling this, so the public fields never hold
     * null.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imvSearch, @NonNull AppCompatImageView imvSetting, @NonNull TabLayout tlCategory, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.imvSearch = imvSearch;
        this.imvSetting = imvSetting;
        this.tlCategory = tlCategory;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attachToParent is true, because attaching is
        // done separately by the addView call after inflation.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The two image views are checked first, so a layout lacking both reports imvSearch,
            // not imvSetting.
            id = R.id.imvSearch;
            AppCompatImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
            if (imvSearch == null) {
                break missingId;
            }

            id = R.id.imvSetting;
            AppCompatImageView imvSetting = ViewBindings.findChildViewById(rootView, id);
            if (imvSetting == null) {
                break missingId;
            }

            id = R.id.tlCategory;
            TabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
            if (tlCategory == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must itself be a
            // ConstraintLayout or the cast fails.
            return new FragmentHomeBinding((ConstraintLayout) rootView, imvSearch, imvSetting, tlCategory, viewpager);
        }
        // getResourceName turns the numeric value left in id into its package:type/name text for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
