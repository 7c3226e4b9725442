/*
 * Relays surface lifecycle callbacks from either a TextureView or a SurfaceHolder to one
 * VideoRenderer. Each callback first checks that it comes from the renderer's current texture or
 * holder, so callbacks from any other source change nothing. On creation it stores the new Surface
 * in the renderer, queues a SurfaceEvent and reports the size. On destruction it clears the
 * surface, queues an event and reports size 0 by 0; size changes only report the new size.
 */
package app.bridge;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceStateListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

    public final VideoRenderer host;

    public SurfaceStateListener(VideoRenderer host) {
        super();
        this.host = host;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        VideoRenderer renderer = this.host;
        TextureView textureView = renderer.textureView;
        // Identity comparison: only the texture currently attached to the renderer's view counts.
        if (textureView != null && textureView.getSurfaceTexture() == texture) {
            // The surface is assigned before the event is queued, so the event runs after the
            // renderer already holds the new surface.
            renderer.surface = new Surface(texture);
            // The event codes are 0 for texture available, 1 for holder destroyed, 2 for texture
            // destroyed and 3 for holder created.
            renderer.queueEvent(new SurfaceEvent(this, 0));
            renderer.setSurfaceSize(width, height);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        VideoRenderer renderer = this.host;
        TextureView textureView = renderer.textureView;
        if (textureView != null && textureView.getSurfaceTexture() == texture) {
            renderer.surface = null;
            renderer.queueEvent(new SurfaceEvent(this, 2));
            renderer.setSurfaceSize(0, 0);
        }

        // Returning true lets the TextureView release the SurfaceTexture after this callback, even
        // when the texture was not the renderer's current one.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        VideoRenderer renderer = this.host;
        TextureView textureView = renderer.textureView;
        if (textureView != null && textureView.getSurfaceTexture() == texture) {
            renderer.setSurfaceSize(width, height);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        VideoRenderer renderer = this.host;
        if (renderer.surfaceHolder != holder) {
            return;
        }
        renderer.setSurfaceSize(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        VideoRenderer renderer = this.host;
        if (renderer.surfaceHolder != holder) {
            return;
        }
        renderer.surface = holder.getSurface();
        renderer.queueEvent(new SurfaceEvent(this, 3));
        // The size comes from the holder's surface frame, because surfaceCreated receives no width
        // or height.
        Rect frame = holder.getSurfaceFrame();
        renderer.setSurfaceSize(frame.width(), frame.height());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        VideoRenderer renderer = this.host;
        if (renderer.surfaceHolder != holder) {
            return;
        }
        renderer.surface = null;
        renderer.queueEvent(new SurfaceEvent(this, 1));
        renderer.setSurfaceSize(0, 0);
    }
}
