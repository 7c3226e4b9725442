/*
 * An exception tagged with an error category; each category precomputes a display label from its
 * constant name.
 */
package io.tormera.sdk

import text.toDisplayName

internal class SdkException(
    val errorType: ErrorType,
    message: String?
) : Exception(message) {

    enum class ErrorType {
        INTERNAL_NETWORK_ERROR,
        UNACCEPTABLE_STATUS_CODE,
        API_KEY_MISMATCH,
        RESPONSE_SERIALIZATION,
        MALFORMED_URL;

        val label: String = name.toDisplayName()
    }
}
