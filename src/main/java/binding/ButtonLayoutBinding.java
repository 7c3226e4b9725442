/*
 * Pairs a caller-supplied ConstraintLayout root with one AppCompatButton so both can be reached by
 * field; getRoot returns the root for attaching to a parent.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton button;

    public ButtonLayoutBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton) {
        this.rootView = constraintLayout;
        this.button = appCompatButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
