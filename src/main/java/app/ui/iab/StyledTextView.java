/*
 * Single-line, centred label with a pill-shaped background and an optional pill-shaped border,
 * both sized from the current height. onSizeChanged sets the background's corner radius to half
 * the height and, when a border exists, insets borderRect by half its stroke. onDraw then strokes
 * that rectangle. onMeasure shrinks the text to fit exact height and width specs, and setStyle
 * applies colours, text size, typeface, alpha and padding.
 */
package app.ui.iab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.explorestack.iab.utils.IabElementStyle;

import iabstyle.DimensionUtils;
import iabstyle.StyleDefaults;
import iabstyle.StyledElement;

public class StyledTextView extends TextView implements StyledElement {
    public Paint borderPaint;
    public final RectF borderRect = new RectF();
    public boolean hasBorder = false;
    public final GradientDrawable background = new GradientDrawable();

    public StyledTextView(Context context) {
        super(context);
        this.background.setColor(StyleDefaults.BACKGROUND_COLOR);
        // Shape 0 is GradientDrawable.RECTANGLE; its corners are rounded later, in onSizeChanged.
        this.background.setShape(0);
        setBackgroundDrawable(this.background);
        // Gravity 17 is Gravity.CENTER.
        setGravity(17);
        setMaxLines(1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends of the border semicircles.
        if (this.hasBorder && this.borderPaint != null) {
            RectF rectF = this.borderRect;
            float height = getHeight() / 2f;
            canvas.drawRoundRect(rectF, height, height, this.borderPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY: with an exact height, the text size becomes the
        // height left after the compound paddings.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            int size = (View.MeasureSpec.getSize(heightMeasureSpec) - getCompoundPaddingTop()) - getCompoundPaddingBottom();
            if (getTextSize() != size) {
                setTextSize(0, size);
            }
        }
        // With an exact width, text wider than the room is scaled down by the ratio of room to
        // measured width. Example: 100px of room and 125px of text at size 40 give size 32. The
        // measurement uses the size just set from the height.
        if (mode == 1073741824 && getText() != null) {
            int size2 = (View.MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft()) - getCompoundPaddingRight();
            float measureText = getPaint().measureText(getText(), 0, getText().length());
            if (size2 < measureText) {
                int textSize = (int) (getTextSize() * (size2 / measureText));
                if (getTextSize() != textSize) {
                    setTextSize(0, textSize);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        GradientDrawable gradientDrawable = this.background;
        if (gradientDrawable != null) {
            // Half the height turns the rounded rectangle into a pill.
            gradientDrawable.setCornerRadius(h / 2.0f);
        }
        if (this.hasBorder) {
            Paint paint = this.borderPaint;
            if (paint == null) {
                return;
            }
            float origin = 0.0f;
            float strokeWidth = paint.getStrokeWidth() / 2.0f;
            // Inset by half the stroke so the stroke, which is centred on the rectangle's edge, is
            // not clipped at the view bounds.
            this.borderRect.set(origin + strokeWidth, origin + strokeWidth, w - strokeWidth, h - strokeWidth);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolours the existing GradientDrawable instead of replacing the background, which keeps
        // the rounded shape. The null check covers calls reaching this override from the
        // superclass constructor, which runs before the field initializer.
        GradientDrawable gradientDrawable = this.background;
        if (gradientDrawable != null) {
            gradientDrawable.setColor(color);
        }
    }

    @Override
    public void setStyle(@NonNull IabElementStyle style) {
        Boolean bool = style.d;
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        this.hasBorder = bool.booleanValue();
        // A new border paint is made each time the flag is set; it takes the same colour as the
        // text and the style's stroke width.
        if (this.hasBorder) {
            this.borderPaint = new Paint(1);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            Paint paint = this.borderPaint;
            Integer num = style.b;
            if (num == null) {
                num = Integer.valueOf(StyleDefaults.FOREGROUND_COLOR);
            }
            paint.setColor(num.intValue());
            this.borderPaint.setStrokeWidth(style.j(getContext()));
        }
        Integer num2 = style.b;
        if (num2 == null) {
            num2 = Integer.valueOf(StyleDefaults.FOREGROUND_COLOR);
        }
        setTextColor(num2.intValue());
        setBackgroundColor(style.e());
        Float textSize = style.y;
        // Text size arrives in dp, defaulting to 16dp, and is set in raw pixels (unit 0 is
        // COMPLEX_UNIT_PX).
        setTextSize(0, DimensionUtils.dpToPx(getContext(), textSize != null ? textSize.floatValue() : 16.0f));
        Typeface typeface = Typeface.DEFAULT;
        Integer num3 = style.x;
        if (num3 == null) {
            num3 = Integer.valueOf(Typeface.NORMAL);
        }
        setTypeface(Typeface.create(typeface, num3.intValue()));
        Float alpha = style.j;
        if (alpha == null) {
            alpha = Float.valueOf(1.0f);
        }
        setAlpha(alpha.floatValue());
        setPadding(style.g(getContext()), style.i(getContext()), style.h(getContext()), style.f(getContext()));
    }
}
