package com.dortalor.sdk.ik_sdk.ads3

import io.tormera.sdk.InitError

/**
 * Listener of the Tormera SDK's initialization: told on the main thread once the SDK is ready, or
 * with the InitError that stopped it.
 */
interface InitCallback {
    fun onInitialized()

    fun onInitializationError(error: InitError)
}
