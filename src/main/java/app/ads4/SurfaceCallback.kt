/*
 * Passes the SurfaceView's surface lifecycle to the host's player: on creation the holder is
 * handed over, on destruction null, and only when the player is a VideoAdPlayer.
 */
package app.ads4

import android.view.SurfaceHolder
import android.view.SurfaceView

internal class SurfaceCallback(
    val host: FullscreenAdViewModel,
    val surfaceView: SurfaceView
) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceCreated(holder: SurfaceHolder) {
        (host.adPlayer as? VideoAdPlayer)?.updateDisplay(holder, surfaceView)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        (host.adPlayer as? VideoAdPlayer)?.updateDisplay(null, surfaceView)
    }
}
