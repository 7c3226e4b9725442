/*
 * Holds a caller-supplied ConstraintLayout root and one FrameLayout child as fields; getRoot
 * returns the root, which is the view a host attaches.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frame;

    public ConstraintFrameBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.frame = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
