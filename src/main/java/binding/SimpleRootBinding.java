/*
 * Holds only a ConstraintLayout passed in by the caller and exposes it through getRoot; it
 * performs no inflation or view lookup.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SimpleRootBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
