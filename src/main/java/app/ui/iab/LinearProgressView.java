/*
 * Horizontal progress bar drawn as two lines across the padded width. The first is a full-width
 * track in trackColor; the second is a line in progressColor whose length is the progress
 * percentage. setStyle changes colours, thickness and alpha and then redraws, while onDraw reads
 * the public progress field directly.
 */
package app.ui.iab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.explorestack.iab.utils.IabElementStyle;

import iabstyle.DimensionUtils;
import iabstyle.StyleDefaults;
import iabstyle.StyledElement;

public final class LinearProgressView extends View implements StyledElement {
    public final Paint progressPaint;
    public float progress;
    public int progressColor;
    public float strokeWidth;
    public int trackColor;

    public LinearProgressView(Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; this single paint draws both lines by switching its
        // colour between them.
        Paint paint = new Paint(1);
        this.progressPaint = paint;
        this.progress = 0.0f;
        this.strokeWidth = 15.0f;
        this.progressColor = StyleDefaults.FOREGROUND_COLOR;
        // 0 is fully transparent, so no track shows until a style sets one.
        this.trackColor = 0;
        // Replaces the 15px initial value with 4dp converted to pixels.
        this.strokeWidth = DimensionUtils.dpToPx(getContext(), 4.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
        float measuredHeight = (getMeasuredHeight() / 2.0f) + getPaddingTop();
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setColor(this.trackColor);
        canvas.drawLine(getPaddingLeft(), measuredHeight, getPaddingLeft() + width, measuredHeight, this.progressPaint);
        this.progressPaint.setColor(this.progressColor);
        // Length scales with progress out of 100: width 200 and progress 25 give a 50px line.
        canvas.drawLine(getPaddingLeft(), measuredHeight, getPaddingLeft() + ((width * this.progress) / 100.0f), measuredHeight, this.progressPaint);
    }

    @Override
    public void setStyle(@NonNull IabElementStyle style) {
        Integer num = style.b;
        if (num == null) {
            num = Integer.valueOf(StyleDefaults.FOREGROUND_COLOR);
        }
        this.progressColor = num.intValue();
        this.trackColor = style.e();
        this.strokeWidth = style.j(getContext());
        Float alpha = style.j;
        if (alpha == null) {
            alpha = Float.valueOf(1.0f);
        }
        setAlpha(alpha.floatValue());
        postInvalidate();
    }
}
