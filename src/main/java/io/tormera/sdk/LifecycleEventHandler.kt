/*
 * Applies the captured lifecycle event to the ad player when the SurfaceView is updated, and keeps
 * the last applied event in shared state so the same event is not applied twice.
 */
package io.tormera.sdk

import android.view.SurfaceView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.ads4.FullscreenAdViewModel

internal class LifecycleEventHandler(private val state: FullscreenAdViewModel, private val event: Lifecycle.Event, private val eventState: MutableState<Lifecycle.Event>) : Function1<SurfaceView, Unit> {
    override fun invoke(view: SurfaceView) {
        // While the ad is playing or visible, the handler returns before it records the event, so
        // a later call can still apply it.
        if (state.isPlaying.value || state.isVisible.value) { return }
        // A repeated event is skipped, so resume or pause runs once for each change.
        if (eventState.value == event) { return }
        eventState.value = event
        when (event) {
            Lifecycle.Event.ON_RESUME -> state.resume()
            Lifecycle.Event.ON_PAUSE -> state.pause()
            else -> {}
        }
    }
}
