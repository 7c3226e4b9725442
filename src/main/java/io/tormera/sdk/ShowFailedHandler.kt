/*
 * When handled, it forwards the stored error to the listener's onShowFailed.
 */
package io.tormera.sdk

import app.ads4.ShowListener2

internal class ShowFailedHandler(private val listener: ShowListener2, private val error: ShowError) {

    fun handle() {
        listener.onShowFailed(error)
    }
}
