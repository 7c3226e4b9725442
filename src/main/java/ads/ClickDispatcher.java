/*
 * Routes a view click to one of four static AdFragment handlers, picked by the action code fixed
 * at construction, and passes them the stored fragment and the clicked view.
 */
package ads;

import android.view.View;

import com.dortalor.sdk.ads.AdFragment;

public final class ClickDispatcher implements View.OnClickListener {
    // selects which AdFragment click handler runs
    public final int action;
    public final AdFragment target;

    public ClickDispatcher(AdFragment adFragment, int i) {
        this.action = i;
        this.target = adFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AdFragment adFragment = this.target;
        // Codes 0, 1 and 2 each pick a specific handler; every other value, such as 3 or -1, falls
        // to onDefaultClick.
        switch (i) {
            case 0:
                AdFragment.onFirstClick(adFragment, view);
                return;
            case 1:
                AdFragment.onSecondClick(adFragment, view);
                return;
            case 2:
                AdFragment.onThirdClick(adFragment, view);
                return;
            default:
                AdFragment.onDefaultClick(adFragment, view);
                return;
        }
    }
}
