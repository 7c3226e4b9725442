/*
 * A click listener that forwards the Button captured at construction and the view actually clicked
 * to one of two static handlers, chosen by the stored int.
 */
package adtask;

import android.view.View;
import android.widget.Button;

import com.dortalor.sdk.ik_sdk.ads4.q1_2;
import com.dortalor.sdk.ik_sdk.ads4.s1_2;

public final class ButtonClickListener implements View.OnClickListener {
    public final Button view;
    public final int widgetSize;

    public ButtonClickListener(Button button, int widgetSize) {
        this.widgetSize = widgetSize;
        this.view = button;
    }

    @Override
    public final void onClick(View view) {
        // The captured button and the clicked view may be different objects, so both are passed.
        // Only 0 goes to q1_2; any other value goes to s1_2.
        switch (this.widgetSize) {
            case 0:
                q1_2.a(this.view, view);
                return;
            default:
                s1_2.a(this.view, view);
                return;
        }
    }
}
