/*
 * Single-line styled label that shows a whole number through a template, replacing the template's
 * literal "%1.0f". It collapses to zero size while its text is empty.
 */
package app.ui.iab;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.explorestack.iab.utils.IabElementStyle;

public final class CountdownTextView extends StyledTextView {
    public String format;

    public CountdownTextView(Context context) {
        super(context);
        this.format = "%1.0fs";
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1073741824 is MeasureSpec.EXACTLY, so empty text measures as exactly 0×0 and takes no
        // layout space.
        if (TextUtils.isEmpty(getText())) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(0, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 1073741824));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setProgress(int progress) {
        // Plain text replacement, not String.format: with the default template, 5 becomes "5s".
        setText(this.format.replace("%1.0f", String.valueOf(progress)));
    }

    public void setRemaining(int remaining) {
        setText(this.format.replace("%1.0f", String.valueOf(remaining)));
    }

    @Override
    public void setStyle(@NonNull IabElementStyle style) {
        super.setStyle(style);
        String str = style.t;
        // A null template in the style keeps the current one.
        if (str != null) {
            this.format = str;
        }
    }
}
