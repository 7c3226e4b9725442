package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One class for two title rows, told apart by type: 0 is item_scan_music (tvScanMusic, tvTitle), 1 is
 * item_search_title (tvTitle, tvViewAll). The adapters look the views up and pass them in that order.
 */
public final class TitleRowBinding implements ViewBinding {
    public final int type;
    public final ConstraintLayout root;
    public final AppCompatTextView tvTitle;
    /** tvScanMusic for type 0, tvViewAll for type 1. */
    public final AppCompatTextView actionText;

    public TitleRowBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, int i) {
        this.type = i;
        this.root = constraintLayout;
        if (i == 0) {
            this.actionText = appCompatTextView;
            this.tvTitle = appCompatTextView2;
        } else {
            this.tvTitle = appCompatTextView;
            this.actionText = appCompatTextView2;
        }
    }

    public final AppCompatTextView getTvScanMusic() {
        return this.actionText;
    }

    public final AppCompatTextView getTvViewAll() {
        return this.actionText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
