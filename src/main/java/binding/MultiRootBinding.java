/*
 * Wraps a root ViewGroup plus a child view, an accessory view and a title text, with a type code
 * deciding how the root is cast when it is returned. Type 2 is returned as a LinearLayoutCompat.
 * Every other value, including 0, 1, 3 and anything unlisted, goes through getContainerLayout as a
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MultiRootBinding implements ViewBinding {
    // selects which kind of root layout this binding wraps
    public final int type;
    public final ViewGroup rootGroup;
    public final View childView;
    public final View accessoryView;
    public final AppCompatTextView titleText;

    public MultiRootBinding(ViewGroup viewGroup, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, int i) {
        this.type = i;
        this.rootGroup = viewGroup;
        this.childView = view;
        this.accessoryView = appCompatImageView;
        this.titleText = appCompatTextView;
    }

    /**
     * Here the second text view fills accessoryView and the first fills titleText.
     */
    public MultiRootBinding(ConstraintLayout constraintLayout, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, int i) {
        this.type = i;
        this.rootGroup = constraintLayout;
        this.childView = view;
        this.titleText = appCompatTextView;
        this.accessoryView = appCompatTextView2;
    }

    /**
     * Every branch casts to ConstraintLayout, so calling this on a binding whose root is another
     * kind of ViewGroup throws ClassCastException.
     */
    public final ConstraintLayout getContainerLayout() {
        int i = this.type;
        ViewGroup viewGroup = this.rootGroup;
        switch (i) {
            case 0:
                return (ConstraintLayout) viewGroup;
            case 1:
                return (ConstraintLayout) viewGroup;
            case 3:
                return (ConstraintLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0:
                return getContainerLayout();
            case 1:
                return getContainerLayout();
            case 2:
                // Type 2 bypasses getContainerLayout, so a LinearLayoutCompat root is returned
                // without the ConstraintLayout cast failing.
                return (LinearLayoutCompat) this.rootGroup;
            case 3:
                return getContainerLayout();
            default:
                return getContainerLayout();
        }
    }
}
