/*
 * Turns a show failure into a ShowError, wrapping unknown throwables as INTERNAL_ERROR. It then
 * tracks the failure under adType and notifies the listener on the main thread.
 */
package io.tormera.sdk

import app.ads4.ShowListener2
import app.ads4.AdEventTracker
import app.ads4.EventFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.track

internal class OnShowFailed(
    private val analytics: AdEventTracker,
    private val listener: ShowListener2,
) : (Throwable) -> Unit {
    /**
     * adType is fixed, so every failure is tagged INTERSTITIAL whatever ad was shown.
     */
    private val adType = AdType.INTERSTITIAL

    override fun invoke(error: Throwable) {
        val showError = error as? ShowError ?: ShowError(
            ShowError.Type.INTERNAL_ERROR,
            error.message,
        )
        "${adType}".toString()
        analytics.track(EventFactory.showFailedEvent(showError), adType)
        CoroutineScope(Dispatchers.Main).launch { ShowFailedHandler(listener, showError).handle() }
    }
}
