/*
 * One OnTouchListener class serving four static touch handlers on the activity; the action code
 * fixed at construction picks which handler receives the view and event.
 */
package app.inmobi;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

/**
 * Forwards touches to one of the activity's touch handlers, chosen by {@code action}.
 */
public final class InMobiTouchListener implements View.OnTouchListener {
    public final int action;
    public final InMobiAdActivity activity;

    public InMobiTouchListener(InMobiAdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The handler's boolean is returned unchanged, so it decides whether the touch is
        // consumed; any code outside 0 to 2 reaches d.
        switch (this.action) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, event);
            case 1:
                return InMobiAdActivity.b(this.activity, view, event);
            case 2:
                return InMobiAdActivity.c(this.activity, view, event);
            default:
                return InMobiAdActivity.d(this.activity, view, event);
        }
    }
}
