package io.tormera.sdk

import core.ShowCallback

/**
 * Hands the error straight to the caller's ShowCallback, with no retry or event logging.
 */
internal class ShowFailedHandler(private val listener: ShowCallback, private val error: ShowError) {

    fun handle() {
        listener.onShowFailed(error)
    }
}
