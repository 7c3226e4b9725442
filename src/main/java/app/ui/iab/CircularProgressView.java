/*
 * Draws a square, self-centring circular progress indicator entirely in onDraw. It paints a filled
 * track disc, then a progress arc inset by half the stroke, then either a tinted bitmap or the
 * integer value in the middle. onSizeChanged and setStyle both call updateBounds, which sets
 * bounds, progressBounds and the centre that drawing relies on. calculateSize sizes the bitmap and
 * the text to the square inscribed in the circle. updateProgress and setImage redraw through
 * postInvalidate, so they may be called off the UI thread.
 */
package app.ui.iab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.explorestack.iab.utils.IabElementStyle;

import iabstyle.DimensionUtils;
import iabstyle.StyleDefaults;
import iabstyle.StyledElement;

public final class CircularProgressView extends View implements StyledElement {
    public final RectF bounds;
    public float centerXPos;
    public float centerYPos;
    public Bitmap image;
    public Rect imageSrcRect;
    public RectF imageDestRect;
    public Paint imagePaint;
    public final RectF progressBounds;
    public Paint progressPaint;
    public int progressColor = StyleDefaults.FOREGROUND_COLOR;
    public int trackColor = StyleDefaults.BACKGROUND_COLOR;
    /**
     * About 1/14; calculateSize turns it into a text size of roughly 86% of the inscribed square's
     * side (1 − 2/14).
     */
    public final float textSizeRatio = 0.071428575f;
    public Paint textPaint;
    public int textStyle;
    public boolean hasStroke = false;
    public float strokeWidth = 5.0f;
    public Paint strokePaint;
    /**
     * Percentage from 0 to 100: 100 leaves no arc and 0 draws the full ring.
     */
    public float progress = 100.0f;
    /**
     * The number drawn as text; while it is 0 and no image is set, onDraw draws nothing.
     */
    public int value;

    public CircularProgressView(Context context) {
        super(context);
        this.bounds = new RectF();
        this.progressBounds = new RectF();
        // Placeholder centre, used until the first onSizeChanged runs updateBounds.
        this.centerXPos = 54.0f;
        this.centerYPos = 54.0f;
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the view renders into a software layer.
        setLayerType(1, null);
        // Replaces the 5px default with 3dp converted to pixels; setStyle may replace it again.
        this.strokeWidth = DimensionUtils.dpToPx(context, 3.0f);
    }

    /**
     * Returns the side of the square inscribed in the circle, shrunk by offset on each side. The
     * circle's diameter loses both strokes when useStrokeWidth is set. Example: bounds 100px wide,
     * stroke 5px, useStrokeWidth true gives diameter 90 and side 45·√2 ≈ 63.6. With offset 0.0714
     * the result is 63.6·(1 − 0.143) ≈ 54.5.
     */
    public final float calculateSize(float offset, boolean useStrokeWidth) {
        float width = this.bounds.width();
        if (useStrokeWidth) {
            width -= this.strokeWidth * 2.0f;
        }
        double sqrt = Math.sqrt(2.0d) * (width / 2.0f);
        float size = (float) sqrt;
        return size - ((size * offset) * 2.0f);
    }

    /**
     * Takes the smaller padded dimension as the side and centres the square on the whole view, so
     * padding only shrinks the side. progressBounds is inset by half the stroke so the stroked arc
     * stays inside bounds. Example: a 200×120 view with no padding gives bounds (40,0,160,120) and
     * centre (100,60).
     */
    public final void updateBounds() {
        int min = Math.min((getWidth() - getPaddingLeft()) - getPaddingRight(), (getHeight() - getPaddingTop()) - getPaddingBottom());
        float side = min;
        float width = (getWidth() / 2.0f) - (side / 2.0f);
        float height = (getHeight() / 2.0f) - (side / 2.0f);
        this.bounds.set(width, height, width + side, side + height);
        this.centerXPos = this.bounds.centerX();
        this.centerYPos = this.bounds.centerY();
        this.progressBounds.set(this.bounds.left + (this.strokeWidth / 2.0f), this.bounds.top + (this.strokeWidth / 2.0f), this.bounds.right - (this.strokeWidth / 2.0f), this.bounds.bottom - (this.strokeWidth / 2.0f));
    }

    public final void updateProgress(float progress, int value) {
        // While an image is shown, progress updates are dropped unless they equal 100, the value
        // setImage forces.
        if (this.image == null || progress == 100.0f) {
            this.progress = progress;
            this.value = value;
            postInvalidate();
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before layout, and when there is neither a number nor an image to show.
        if (getWidth() == 0 || getHeight() == 0 || (this.value == 0 && this.image == null)) {
            return;
        }
        if (this.progressPaint == null) {
            this.progressPaint = new Paint(1);
        }
        // Remaining degrees: progress 25 gives 360 − 90 = 270°, and progress 100 gives 0°.
        float sweepAngle = 360.0f - this.progress * 360.0f * 0.01f;
        this.progressPaint.setColor(this.trackColor);
        this.progressPaint.setStyle(Paint.Style.FILL);
        // A filled disc in trackColor sits behind everything else.
        canvas.drawArc(this.bounds, 0.0f, 360.0f, false, this.progressPaint);
        this.progressPaint.setColor(this.progressColor);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        // Starts at 270°, the top of the circle, and sweeps clockwise.
        canvas.drawArc(this.progressBounds, 270.0f, sweepAngle, false, this.progressPaint);
        if (this.image != null) {
            if (this.imagePaint == null) {
                // Flags 7 combine ANTI_ALIAS, FILTER_BITMAP and DITHER.
                Paint bitmapPaint = new Paint(7);
                this.imagePaint = bitmapPaint;
                bitmapPaint.setStyle(Paint.Style.FILL);
                this.imagePaint.setAntiAlias(true);
            }
            if (this.imageSrcRect == null) {
                this.imageSrcRect = new Rect();
            }
            if (this.imageDestRect == null) {
                this.imageDestRect = new RectF();
            }
            // The bitmap fills the inscribed square, shrunk by the strokes only when hasStroke is
            // set.
            float calculateSize = calculateSize(0.0f, this.hasStroke);
            float halfSize = calculateSize / 2.0f;
            float left = this.centerXPos - halfSize;
            float top = this.centerYPos - halfSize;
            this.imageSrcRect.set(0, 0, this.image.getWidth(), this.image.getHeight());
            this.imageDestRect.set(left, top, left + calculateSize, calculateSize + top);
            // SRC_IN keeps the bitmap's alpha but replaces its colours with progressColor.
            this.imagePaint.setColorFilter(new PorterDuffColorFilter(this.progressColor, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(this.image, this.imageSrcRect, this.imageDestRect, this.imagePaint);
            if (this.hasStroke) {
                if (this.strokePaint == null) {
                    Paint outlinePaint = new Paint(1);
                    this.strokePaint = outlinePaint;
                    outlinePaint.setStyle(Paint.Style.STROKE);
                }
                this.strokePaint.setStrokeWidth(this.strokeWidth);
                this.strokePaint.setColor(this.progressColor);
                // A full ring in progressColor on progressBounds, drawn after the arc and covering
                // it.
                canvas.drawArc(this.progressBounds, 0.0f, 360.0f, false, this.strokePaint);
                return;
            }
            return;
        }
        if (this.textPaint == null) {
            Paint labelPaint = new Paint(1);
            this.textPaint = labelPaint;
            labelPaint.setAntiAlias(true);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
        }
        String valueOf = String.valueOf(this.value);
        this.textPaint.setColor(this.progressColor);
        this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, this.textStyle));
        // Text size is recomputed on every draw from the current bounds.
        this.textPaint.setTextSize(calculateSize(this.textSizeRatio, true));
        float descent = this.textPaint.descent();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // centerYPos.
        canvas.drawText(valueOf, this.centerXPos, this.centerYPos - ((this.textPaint.ascent() + descent) / 2.0f), this.textPaint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    public void setImage(Bitmap image) {
        this.image = image;
        if (image != null) {
            // A non-null image forces progress to 100, which leaves no arc.
            this.progress = 100.0f;
        }
        postInvalidate();
    }

    /**
     * Each nullable style value gets a default before use: text style NORMAL, progressColor
     * FOREGROUND_COLOR, hasStroke false and alpha 1.
     */
    @Override // iabstyle.StyledElement
    public void setStyle(IabElementStyle style) {
        Integer num = style.x;
        Integer valueOf = num == null ? Integer.valueOf(Typeface.NORMAL) : num;
        this.textStyle = valueOf.intValue();
        Integer num2 = style.b;
        if (num2 == null) {
            num2 = Integer.valueOf(StyleDefaults.FOREGROUND_COLOR);
        }
        this.progressColor = num2.intValue();
        this.trackColor = style.e();
        Boolean bool = style.d;
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        this.hasStroke = bool.booleanValue();
        this.strokeWidth = style.j(getContext());
        setPadding(style.g(getContext()), style.i(getContext()), style.h(getContext()), style.f(getContext()));
        Float alpha = style.j;
        setAlpha(alpha == null ? 1.0f : alpha.floatValue());
        // New padding and a new strokeWidth leave the view's size unchanged, so onSizeChanged will
        // not rebuild bounds; it is done here instead.
        updateBounds();
        postInvalidate();
    }
}
