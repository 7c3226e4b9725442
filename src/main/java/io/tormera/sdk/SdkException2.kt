/*
 * Exception carrying an ErrorType, where each enum constant has a display name derived from its
 * own name.
 */
package io.tormera.sdk

import text.toDisplayName

internal class SdkException2(val type: ErrorType, message: String?) : Exception(message) {

    enum class ErrorType {
        ASSETS_FAILED_TO_LOAD,
        INTERNAL_ERROR;

        val displayName = name.toDisplayName()
    }
}
