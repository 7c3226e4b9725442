/*
 * Ties an ad view's controller to a Lifecycle and acts only on destroy. Teardown marks the
 * controller destroyed, removes this observer, destroys the controller, clears its listeners and
 * finally detaches it from the view.
 */
package com.dortalor.sdk.ik_sdk.ads4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

internal class AdViewLifecycleObserver(
    private val adView: IkmWidgetAdView, private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        adView.adController?.apply {
            // The flag is set before destroy() runs.
            isDestroyed = true
        }
        // Any exception from removeObserver is swallowed so teardown continues.
        runCatching {
            lifecycle.removeObserver(this)
        }
        adView.adController?.destroy()
        adView.adController?.apply {
            // The listeners are still attached while destroy() runs and are cleared only
            // afterward.
            listener = null
            fallbackListener = null
        }
        adView.adController = null
    }

}
