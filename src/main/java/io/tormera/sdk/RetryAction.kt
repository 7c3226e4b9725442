/*
 * Action that moves the ad to its end screen by calling showEndscreen on the view model.
 */
package io.tormera.sdk

import app.ads4.FullscreenAdViewModel

internal class RetryAction(private val state: FullscreenAdViewModel) : Function0<Unit> {
    override fun invoke() {
        state.showEndscreen()
    }
}
