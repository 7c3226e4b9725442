/*
 * Creates the SurfaceView that shows the ad and registers a SurfaceCallback tied to the view model
 * and the new view.
 */
package io.tormera.sdk

import android.content.Context
import android.view.SurfaceView
import app.ads4.FullscreenAdViewModel
import app.ads4.SurfaceCallback

internal class SurfaceViewFactory(private val context: Context, private val state: FullscreenAdViewModel) : Function1<Context, SurfaceView> {
    override fun invoke(it: Context): SurfaceView {
        // The view is built with the context stored in this factory, not with the context passed
        // to invoke.
        return SurfaceView(context).apply {
            holder.addCallback(SurfaceCallback(state, this))
        }
    }
}
