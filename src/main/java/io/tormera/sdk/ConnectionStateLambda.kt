/*
 * Passes each show state's connection flag to the view model and, on disconnect, also marks the ad
 * as not loaded.
 */
package io.tormera.sdk

import app.ads4.FullscreenAdViewModel
import app.ads4.ShowState

internal class ConnectionStateLambda(private val owner: FullscreenAdViewModel) : (ShowState) -> Unit {
    override fun invoke(show: ShowState) {
        owner.updateConnection(show.isConnected)
        if (!show.isConnected) {
            owner.isLoaded.value = false
        }
    }
}
