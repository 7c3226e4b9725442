/*
 * A TextureView that sizes itself to keep the videoWidth by videoHeight aspect ratio within the
 * parent's measure specs. When either dimension is zero or less, it keeps the default sizes;
 * otherwise it branches on which of width and height the parent fixes exactly, scales the other
 * with integer arithmetic, and caps the result at AT_MOST limits.
 */
package app.ui.iab;

import android.content.Context;
import android.util.Log;
import android.view.TextureView;

public final class AspectRatioTextureView extends TextureView {

    /**
     * Public and zero until assigned; these are read only in onMeasure, so a new value takes
     * effect on the next measure pass.
     */
    public int videoWidth;
    public int videoHeight;
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        var width = getDefaultSize(videoWidth, widthMeasureSpec);
        var height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            var widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            var heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                height = heightSpecSize;
                // Cross-multiplies to compare the two ratios without dividing: for a 1920x1080
                // video in an exact 1000x1000 box, 1920*1000 exceeds 1000*1080, so height becomes
                // 1080*1000/1920 = 562 and width stays 1000.
                if (videoWidth * height < widthSpecSize * videoHeight) {
                    width = videoWidth * height / videoHeight;
                } else if (videoWidth * height > widthSpecSize * videoHeight) {
                    height = videoHeight * width / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;

                // Height follows the width: a 720-wide spec with a 1920x1080 video gives
                // 1080*720/1920 = 405, which is then clamped to an AT_MOST height.
                height = videoHeight * widthSpecSize / videoWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                height = heightSpecSize;

                width = videoWidth * heightSpecSize / videoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST && width > widthSpecSize) {
                    width = widthSpecSize;
                }
            } else {
                width = videoWidth;
                height = videoHeight;

                int wSize;
                int hSize;

                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    wSize = heightSpecSize * width / height;
                    hSize = heightSpecSize;
                } else {
                    wSize = width;
                    hSize = height;
                }

                if (widthSpecMode == MeasureSpec.AT_MOST && wSize > widthSpecSize) {
                    width = widthSpecSize;
                    // A width that overflows an AT_MOST limit rescales the height from that limit,
                    // replacing any height clamp applied just above.
                    height = videoHeight * widthSpecSize / videoWidth;
                } else {
                    width = wSize;
                    height = hSize;
                }
            }
        }

        Log.e("Size",width+"/"+height);
        setMeasuredDimension(width, height);
    }


    public AspectRatioTextureView(Context context) {
        super(context);
    }
}
