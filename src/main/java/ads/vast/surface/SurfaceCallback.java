/*
 * Hands a SurfaceHolder's current Surface to a VAST surface listener, with the int variant
 * choosing which listener type the accepted object is cast to. Variant 0 reports availability plus
 * the surface frame's size, and any other variant reports destruction. Both paths do nothing when
 * the holder has no surface.
 */
package ads.vast.surface;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceCallback implements Consumer {
    public final int variant;
    public final SurfaceHolder holder;

    public SurfaceCallback(SurfaceHolder surfaceHolder, int variant) {
        this.variant = variant;
        this.holder = surfaceHolder;
    }

    @Override
    public final void accept(Object object) {
        switch (this.variant) {
            default: {
                Surface surface;
                // Every variant other than 0 lands here, so the argument must be an
                // OnSurfaceDestroyedListener or the cast throws ClassCastException.
                VastSurfaceHolder.OnSurfaceDestroyedListener onSurfaceDestroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener)object;
                SurfaceHolder surfaceHolder = this.holder;
                surface = surfaceHolder.getSurface();
                if (surface == null) break;
                onSurfaceDestroyedListener.onSurfaceDestroyed(surface);
                return;
            }
            case 0: {
                VastSurfaceHolder.OnSurfaceAvailableListener onSurfaceAvailableListener = (VastSurfaceHolder.OnSurfaceAvailableListener)object;
                SurfaceHolder surfaceHolder = this.holder;
                object = surfaceHolder.getSurface();
                if (object == null) return;
                // The size is read from the holder's frame at call time, so a 1080x1920 frame is
                // reported as width 1080 and height 1920.
                Rect rect = surfaceHolder.getSurfaceFrame();
                onSurfaceAvailableListener.onSurfaceAvailable((Surface)object, rect.width(), rect.height());
                return;
            }
        }
    }
}
