/*
 * Routes a view click to one of two static handlers on DortaLorAdActivity, chosen by the int fixed
 * at construction, and passes along the stored activity and the clicked view.
 */
package adclick;

import android.view.View;

import com.dortalor.android.sdk.ads.view.DortaLorAdActivity;

public final class AdActivityClickListener implements View.OnClickListener {
    public final DortaLorAdActivity activity;
    public final int action;

    public AdActivityClickListener(DortaLorAdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches a; every other value, negatives included, goes to b.
        switch (this.action) {
            case 0:
                DortaLorAdActivity.a(this.activity, view);
                return;
            default:
                DortaLorAdActivity.b(this.activity, view);
                return;
        }
    }
}
