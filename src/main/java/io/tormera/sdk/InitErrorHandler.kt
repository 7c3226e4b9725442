/*
 * Turns an initialization failure into an InitError and reports it once to the callback's
 * onInitializationError.
 */
package io.tormera.sdk

import com.dortalor.sdk.ik_sdk.ads3.InitCallback

internal class InitErrorHandler(
    private val error: Throwable,
    private val callback: InitCallback,
) {

    fun handle() {
        // Cases are checked in order. An InitError passes through unchanged, and any other
        // throwable becomes INTERNAL_ERROR carrying its message, which may be null.
        val initError = when (error) {
            is SdkException -> {
                // Only API_KEY_MISMATCH gets its own type; every other SdkException error type
                // becomes INTERNAL_ERROR, and the exception's message is not carried over.
                val type = when (error.errorType) {
                    SdkException.ErrorType.API_KEY_MISMATCH -> InitError.Type.INVALID_API_KEY_FOR_BUNDLE_ID
                    else -> InitError.Type.INTERNAL_ERROR
                }
                InitError(type)
            }
            is SdkException2 -> InitError(InitError.Type.INTERNAL_ERROR)
            else ->
                (error as? InitError) ?: InitError(
                    InitError.Type.INTERNAL_ERROR,
                    error.message
                )
        }
        callback.onInitializationError(initError)

    }
}
